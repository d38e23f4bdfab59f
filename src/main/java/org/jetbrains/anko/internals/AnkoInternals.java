/*
 * Turns an array of key/value pairs into the extras of an Intent that targets a given class, and
 * starts an activity with such an intent. createIntent walks the pairs in order and picks a
 * putExtra overload from each value's runtime type, so the value can later be read back with the
 * matching typed getter. A value that none of its checks accepts ends the build with an
 * AnkoException. internalStartActivity only passes the Intent built by createIntent to the
 * context's startActivity.
 */
package org.jetbrains.anko.internals;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

import org.jetbrains.anko.AnkoException;

public final class AnkoInternals {
    /**
     * The instanceof checks run top to bottom and the first match wins, so their order decides the
     * stored type. An Integer 5 goes through putExtra(String, int) and reads back with
     * getIntExtra, and a Long 5L goes through the long overload. Pairs are put one by one into the
     * same extras, so a repeated key keeps the last pair's value.
     */
    public static final <T> Intent createIntent(Context ctx, Class<? extends T> clazz, Pair<String, ? extends Object>[] params) {
        // Each check fails at once, naming the parameter, when its argument is null.
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        Intrinsics.checkNotNullParameter(clazz, "clazz");
        Intrinsics.checkNotNullParameter(params, "params");
        Intent intent = new Intent(ctx, clazz);
        if (params.length != 0) {
            for (Pair<String, ? extends Object> pair : params) {
                Object value = pair.getSecond();
                // A bare null would match several putExtra overloads, so the cast picks one; the
                // key is still stored, holding null.
                if (value == null) {
                    intent.putExtra(pair.getFirst(), (Serializable) null);
                } else if (value instanceof Integer) {
                    intent.putExtra(pair.getFirst(), ((Number) value).intValue());
                } else if (value instanceof Long) {
                    intent.putExtra(pair.getFirst(), ((Number) value).longValue());
                } else if (value instanceof CharSequence) {
                    intent.putExtra(pair.getFirst(), (CharSequence) value);
                } else if (value instanceof String) {
                    intent.putExtra(pair.getFirst(), (String) value);
                } else if (value instanceof Float) {
                    intent.putExtra(pair.getFirst(), ((Number) value).floatValue());
                } else if (value instanceof Double) {
                    intent.putExtra(pair.getFirst(), ((Number) value).doubleValue());
                } else if (value instanceof Character) {
                    intent.putExtra(pair.getFirst(), ((Character) value).charValue());
                } else if (value instanceof Short) {
                    intent.putExtra(pair.getFirst(), ((Number) value).shortValue());
                } else if (value instanceof Boolean) {
                    intent.putExtra(pair.getFirst(), ((Boolean) value).booleanValue());
                } else if (value instanceof Serializable) {
                    intent.putExtra(pair.getFirst(), (Serializable) value);
                } else if (value instanceof Bundle) {
                    intent.putExtra(pair.getFirst(), (Bundle) value);
                } else if (value instanceof Parcelable) {
                    intent.putExtra(pair.getFirst(), (Parcelable) value);
                } else if (value instanceof Object[]) {
                    Object[] array = (Object[]) value;
                    if (array instanceof CharSequence[]) {
                        intent.putExtra(pair.getFirst(), (Serializable) array);
                    } else if (array instanceof String[]) {
                        intent.putExtra(pair.getFirst(), (Serializable) array);
                    } else if (array instanceof Parcelable[]) {
                        intent.putExtra(pair.getFirst(), (Serializable) array);
                    } else {
                        String message = "Intent extra " + pair.getFirst() + " has wrong type " + array.getClass().getName();
                        throw new AnkoException(message);
                    }
                } else if (value instanceof int[]) {
                    intent.putExtra(pair.getFirst(), (int[]) value);
                } else if (value instanceof long[]) {
                    intent.putExtra(pair.getFirst(), (long[]) value);
                } else if (value instanceof float[]) {
                    intent.putExtra(pair.getFirst(), (float[]) value);
                } else if (value instanceof double[]) {
                    intent.putExtra(pair.getFirst(), (double[]) value);
                } else if (value instanceof char[]) {
                    intent.putExtra(pair.getFirst(), (char[]) value);
                } else if (value instanceof short[]) {
                    intent.putExtra(pair.getFirst(), (short[]) value);
                } else if (value instanceof boolean[]) {
                    intent.putExtra(pair.getFirst(), (boolean[]) value);
                } else {
                    // For a key "v" holding a plain new Object(), the message reads "Intent extra
                    // v has wrong type java.lang.Object".
                    String message = "Intent extra " + pair.getFirst() + " has wrong type " + value.getClass().getName();
                    throw new AnkoException(message);
                }
            }
        }
        return intent;
    }

    /**
     * The intent goes out with no flags added, so ctx must be a context that may start an activity
     * as is; an unsupported extra stops the call before startActivity is reached.
     */
    public static final void internalStartActivity(Context ctx, Class<? extends Activity> activity, Pair<String, ? extends Object>[] params) {
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(params, "params");
        ctx.startActivity(createIntent(ctx, activity, params));
    }
}
