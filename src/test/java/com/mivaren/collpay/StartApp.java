package com.mivaren.collpay;

import android.app.Activity;
import android.content.Intent;

import com.mivaren.collpay.activities.LaunchActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.robolectric.Robolectric;

/**
 * The program's start: runs the stand-in server on 127.0.0.1, launches the app from its launcher
 * activity under Robolectric and prints each screen it reaches with the text it shows.
 * Run by scripts/start.sh.
 */
public class StartApp extends AppTestBase {

    public static void main(String[] args) {
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        System.setProperty("collpay.port", args.length > 0 ? args[0] : "8765");
        Result result = new JUnitCore().run(StartApp.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() {
        System.out.println("Stand-in server at " + server.baseUrl());
        Activity screen = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        print(screen);
        Intent next = waitForStarted(screen);
        print(launch(next));
    }

    private static void print(Activity screen) {
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        System.out.println(textOf(screen.getWindow().getDecorView()).trim());
    }
}
