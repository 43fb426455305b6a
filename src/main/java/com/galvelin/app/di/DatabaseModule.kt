/*
 * Hilt module in the singleton component that gives the app one Room database and hands out the
 * addon DAO taken from it.
 */
package com.galvelin.app.di

import android.content.Context
import androidx.room.Room
import com.galvelin.app.data.local.AddonDao
import com.galvelin.app.data.local.GalvelinDatabase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object DatabaseModule {
    /** One database for the whole app, kept in a file of the app's database directory. */
    @Provides
    @Singleton
    fun provideDatabase(@ApplicationContext context: Context): GalvelinDatabase =
        Room.databaseBuilder(context, GalvelinDatabase::class.java, "galvelin_database").build()

    /**
     * Not scoped, so each injection calls addonDao() again, but always on the one singleton
     * database.
     */
    @Provides
    fun provideAddonDao(db: GalvelinDatabase): AddonDao = db.addonDao()
}
