package com.weltaza.weltaza.di;

import android.content.Context;
import android.content.SharedPreferences;

public abstract class AppModule {
    static SharedPreferences provideSharedPreferences(Context applicationContext) {
        // Every caller gets the same private preferences file, named "WeltaZaApp".
        return applicationContext.getSharedPreferences("WeltaZaApp", Context.MODE_PRIVATE);
    }
}
