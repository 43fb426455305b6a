/*
 * Entry point installed in the service component. The base service casts its component to this
 * interface and calls injectTorrentService to inject the service instance.
 */
package com.galvelin.app.data.torrent;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TorrentService.class
)
@GeneratedEntryPoint
@InstallIn(ServiceComponent.class)
public interface TorrentService_GeneratedInjector {
  void injectTorrentService(TorrentService torrentService);
}
