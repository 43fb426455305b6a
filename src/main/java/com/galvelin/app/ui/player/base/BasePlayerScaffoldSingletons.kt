/*
 * Holds nineteen shared lambda instances, each built once when the object is first accessed, by
 * passing a fixed integer key, false and one BasePlayerScaffoldLambda object to
 * PlayerComposeBridge.composableLambdaInstance. Field numbers do not follow the object suffixes:
 * lambda_1 wraps Lambda1, lambda_2 through lambda_9 wrap Lambda12 through Lambda19, and lambda_10
 * through lambda_19 wrap Lambda2 through Lambda11.
 */
package com.galvelin.app.ui.player.base

import com.galvelin.app.ui.player.base.PlayerComposeBridge.composableLambdaInstance

object BasePlayerScaffoldSingletons {

    /**
     * The star-projected Function3 type means a caller must cast before invoking, and each key and
     * flag goes to the bridge as written.
     */
    internal val lambda_1: Function3<*, *, *, *> = composableLambdaInstance(87754527, false, BasePlayerScaffoldLambda1)

    /**
     * lambda_2, lambda_7 and lambda_8 wrap spacers of the same 12 dp height as lambda_1, while
     * lambda_9 wraps the 20 dp spacer.
     */
    internal val lambda_2: Function3<*, *, *, *> = composableLambdaInstance(2104296571, false, BasePlayerScaffoldLambda12)

    /**
     * lambda_3 through lambda_6 wrap the size 20f subtitle offset, size, delay and color icons, in
     * that order.
     */
    internal val lambda_3: Function3<*, *, *, *> = composableLambdaInstance(-1229794070, false, BasePlayerScaffoldLambda13)

    internal val lambda_4: Function3<*, *, *, *> = composableLambdaInstance(-1742497325, false, BasePlayerScaffoldLambda14)

    internal val lambda_5: Function3<*, *, *, *> = composableLambdaInstance(-1171267982, false, BasePlayerScaffoldLambda15)

    internal val lambda_6: Function3<*, *, *, *> = composableLambdaInstance(-600038639, false, BasePlayerScaffoldLambda16)

    internal val lambda_7: Function3<*, *, *, *> = composableLambdaInstance(1472247855, false, BasePlayerScaffoldLambda17)

    internal val lambda_8: Function3<*, *, *, *> = composableLambdaInstance(-1140295341, false, BasePlayerScaffoldLambda18)

    internal val lambda_9: Function3<*, *, *, *> = composableLambdaInstance(357778713, false, BasePlayerScaffoldLambda19)

    /**
     * From here the icons are at size 22f and come in decrease, increase and close groups for
     * offset, size and delay, and lambda_19 closes the color bar.
     */
    internal val lambda_10: Function3<*, *, *, *> = composableLambdaInstance(-231555224, false, BasePlayerScaffoldLambda2)

    internal val lambda_11: Function3<*, *, *, *> = composableLambdaInstance(812232745, false, BasePlayerScaffoldLambda3)

    internal val lambda_12: Function3<*, *, *, *> = composableLambdaInstance(1856020714, false, BasePlayerScaffoldLambda4)

    internal val lambda_13: Function3<*, *, *, *> = composableLambdaInstance(-921619882, false, BasePlayerScaffoldLambda5)

    internal val lambda_14: Function3<*, *, *, *> = composableLambdaInstance(304045911, false, BasePlayerScaffoldLambda6)

    internal val lambda_15: Function3<*, *, *, *> = composableLambdaInstance(1529711704, false, BasePlayerScaffoldLambda7)

    internal val lambda_16: Function3<*, *, *, *> = composableLambdaInstance(-1097284645, false, BasePlayerScaffoldLambda8)

    internal val lambda_17: Function3<*, *, *, *> = composableLambdaInstance(-53496676, false, BasePlayerScaffoldLambda9)

    internal val lambda_18: Function3<*, *, *, *> = composableLambdaInstance(990291293, false, BasePlayerScaffoldLambda10)

    internal val lambda_19: Function3<*, *, *, *> = composableLambdaInstance(1266852585, false, BasePlayerScaffoldLambda11)
}
