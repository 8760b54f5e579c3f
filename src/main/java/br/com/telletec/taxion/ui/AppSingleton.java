package br.com.telletec.taxion.ui;

import android.app.Application;
import android.content.Context;

/**
 * The app's Application, named in the manifest. Keeps the application context for classes that
 * have none of their own.
 */
public class AppSingleton extends Application {

	private static Context context;

	@Override
	public void onCreate() {
		super.onCreate();
		context = getApplicationContext();
	}

	public static Context getContext() {
		return context;
	}
}
