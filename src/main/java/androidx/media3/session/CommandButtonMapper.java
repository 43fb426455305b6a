/*
 * Maps one CommandButton through a static helper on MediaSessionStub.Controller2Cb, using the
 * stored callback, so it can be applied to each element of a collection. Kind 0 maps a custom
 * layout button, kind 1 a button preference, and any other kind a general command button.
 */
package androidx.media3.session;

import function.Mapper;

public final class CommandButtonMapper implements Mapper {
    public final int kind;
    public final MediaSessionStub.Controller2Cb controllerCb;

    public CommandButtonMapper(MediaSessionStub.Controller2Cb controller2Cb, int i) {
        this.kind = i;
        this.controllerCb = controller2Cb;
    }

    @Override // function.Mapper
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                return MediaSessionStub.Controller2Cb.mapCustomLayoutButton(this.controllerCb, (CommandButton) obj);
            case 1:
                return MediaSessionStub.Controller2Cb.mapButtonPreference(this.controllerCb, (CommandButton) obj);
            default:
                return MediaSessionStub.Controller2Cb.mapCommandButton(this.controllerCb, (CommandButton) obj);
        }
    }
}
