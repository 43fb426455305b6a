package com.galvelin.app;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point installed in the singleton component. Hilt_GalvelinApplication casts its
 * component to this type to inject itself.
 */
@OriginatingElement(
    topLevelClass = GalvelinApplication.class
)
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface GalvelinApplication_GeneratedInjector {
  void injectGalvelinApplication(GalvelinApplication galvelinApplication);
}
