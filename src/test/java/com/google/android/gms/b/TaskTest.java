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

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listenersAndContinuationsHearTheResultOnTheMainThread() {
        TaskCompletionSource<Integer> source = new TaskCompletionSource<>();
        List<Object> heard = new ArrayList<>();
        source.a().a(task -> { heard.add(task.c()); });
        Task<String> next = source.a().a(task -> "got " + task.c());
        source.a(42);
        assertTrue(heard.isEmpty());
        idle();
        source.a().a(task -> { heard.add(Looper.myLooper() == Looper.getMainLooper()); });
        idle();
        assertEquals(Arrays.asList(42, true), heard);
        assertEquals("got 42", next.c());
    }

    @Test
    public void continuationThatThrowsFailsTheNextTaskWithTheCause() {
        ApiException apiException = new ApiException("refused");
        TaskCompletionSource<Integer> source = new TaskCompletionSource<>();
        Task<Integer> throwing = source.a().a((Continuation<Integer, Integer>) task -> { throw apiException; });
        source.a(1);
        IllegalStateException failure = new IllegalStateException("failed");
        TaskCompletionSource<Integer> failing = new TaskCompletionSource<>();
        Task<Integer> reading = failing.a().a(task -> { return task.c(); });
        failing.a(failure);
        idle();
        assertSame(apiException, throwing.d());
        assertSame(failure, reading.d());
        assertFalse(reading.b());
    }

    @Test
    public void completingTwiceThrowsWhereTryingReturnsFalse() {
        TaskCompletionSource<Integer> source = new TaskCompletionSource<>();
        assertTrue(source.b(1));
        assertFalse(source.b(2));
        assertFalse(source.b(new Exception()));
        assertThrows(IllegalStateException.class, () -> source.a(3));
        assertThrows(IllegalStateException.class, () -> source.a(new Exception()));
        assertEquals(Integer.valueOf(1), source.a().c());
    }

    @Test
    public void resultOfAnIncompleteTaskThrowsAndOfAFailedTaskThrowsItsCause() {
        TaskCompletionSource<Integer> source = new TaskCompletionSource<>();
        assertThrows(IllegalStateException.class, () -> source.a().c());
        Exception failure = new Exception("failed");
        source.a(failure);
        assertSame(failure, assertThrows(RuntimeExecutionException.class, () -> source.a().c()).getCause());
    }
}
