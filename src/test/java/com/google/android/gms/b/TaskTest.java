/*
 * Tests the task classes through TaskCompletionSource under Robolectric, where listeners run only
 * when the paused main looper is idled. Between them the tests pin down delivery timing and
 * thread, and how continuations pass on a result, a thrown exception or an upstream failure. They
 * also cover the one-shot completion rule and what getResult throws before completion and after
 * failure.
 */
package com.google.android.gms.b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.android.gms.common.api.ApiException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TaskTest {

    /**
     * Runs every posted main-looper message, which is when queued listeners and continuations
     * actually execute.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listenersAndContinuationsHearTheResultOnTheMainThread() {
        TaskCompletionSource<Integer> source = new TaskCompletionSource<>();
        List<Object> heard = new ArrayList<>();
        source.getTask().addOnCompleteListener(task -> { heard.add(task.getResult()); });
        Task<String> next = source.getTask().continueWith(task -> "got " + task.getResult());
        source.setResult(42);
        // Completing the task does not call listeners inline; they wait for the main looper.
        assertTrue(heard.isEmpty());
        idle();
        // A listener added after completion is still called, and it records that it ran on the
        // main looper.
        source.getTask().addOnCompleteListener(task -> { heard.add(Looper.myLooper() == Looper.getMainLooper()); });
        idle();
        assertEquals(Arrays.asList(42, true), heard);
        assertEquals("got 42", next.getResult());
    }

    @Test
    public void continuationThatThrowsFailsTheNextTaskWithTheCause() {
        ApiException apiException = new ApiException("refused");
        TaskCompletionSource<Integer> source = new TaskCompletionSource<>();
        // The very ApiException instance thrown here becomes the next task's exception.
        Task<Integer> throwing = source.getTask().continueWith(task -> { throw apiException; });
        source.setResult(1);
        IllegalStateException failure = new IllegalStateException("failed");
        TaskCompletionSource<Integer> failing = new TaskCompletionSource<>();
        // getResult on the failed task throws, yet the chained task ends with the original failure
        // itself, not a wrapper.
        Task<Integer> reading = failing.getTask().continueWith(task -> { return task.getResult(); });
        failing.setException(failure);
        idle();
        assertSame(apiException, throwing.getException());
        assertSame(failure, reading.getException());
        assertFalse(reading.isSuccessful());
    }

    @Test
    public void completingTwiceThrowsWhereTryingReturnsFalse() {
        TaskCompletionSource<Integer> source = new TaskCompletionSource<>();
        // The first completion wins: later try calls return false, set calls throw
        // IllegalStateException, and the result stays 1.
        assertTrue(source.trySetResult(1));
        assertFalse(source.trySetResult(2));
        assertFalse(source.trySetException(new Exception()));
        assertThrows(IllegalStateException.class, () -> source.setResult(3));
        assertThrows(IllegalStateException.class, () -> source.setException(new Exception()));
        assertEquals(Integer.valueOf(1), source.getTask().getResult());
    }

    @Test
    public void resultOfAnIncompleteTaskThrowsAndOfAFailedTaskThrowsItsCause() {
        TaskCompletionSource<Integer> source = new TaskCompletionSource<>();
        // An incomplete task throws IllegalStateException; once failed, getResult wraps the
        // failure as the cause.
        assertThrows(IllegalStateException.class, () -> source.getTask().getResult());
        Exception failure = new Exception("failed");
        source.setException(failure);
        assertSame(failure, assertThrows(RuntimeExecutionException.class, () -> source.getTask().getResult()).getCause());
    }
}
