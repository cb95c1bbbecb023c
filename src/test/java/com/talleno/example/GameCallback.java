/*
 * Records what an SDK call hands back to the game so a test can assert on it. onSuccess and
 * onFailure store their argument, add one to answers and print it under the callback's name. await
 * and idleUntil run Robolectric's main looper, so answers posted there after the SDK server
 * replies reach the callback before the test checks them.
 */
package com.talleno.example;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.talleno.sdk.interfaces.XgCallback;

import java.util.function.BooleanSupplier;

/**
 * A game's callback: prints each answer and keeps the last one.
 */
public class GameCallback<T> implements XgCallback<T> {

    private final String name;
    public T success;
    public String failure;
    /**
     * Counts success and failure calls together, so a test can tell that exactly one answer came
     * back and not a failure followed by a success.
     */
    public int answers;

    public GameCallback(String name) {
        this.name = name;
    }

    @Override
    public void onSuccess(T t) {
        success = t;
        answers++;
        System.out.println(name + " onSuccess: " + t);
    }

    @Override
    public void onFailure(String msg) {
        failure = msg;
        answers++;
        System.out.println(name + " onFailure: " + msg);
    }

    /**
     * Waits for the first answer of either kind, then returns this so a test can read .success or
     * .failure in the same expression.
     */
    public GameCallback<T> await() {
        idleUntil(() -> answers > 0);
        return this;
    }

    /**
     * Runs the main looper until done, for answers that come back from the SDK server, five seconds at most.
     */
    public static void idleUntil(BooleanSupplier done) {
        // done is checked before each round, so a condition that is already true costs no sleep;
        // 100 rounds of 50 ms make the cap.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        // One more idle after the loop runs anything posted during the last sleep, and still
        // drains the looper when done held from the start.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
