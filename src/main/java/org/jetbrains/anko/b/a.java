package org.jetbrains.anko.b;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class a {
    public static final <T> Intent a(Context ctx, Class<? extends T> clazz, Pair<String, ? extends Object>[] params) {
        boolean empty;
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        Intrinsics.checkNotNullParameter(clazz, "clazz");
        Intrinsics.checkNotNullParameter(params, "params");
        Intent intent = new Intent(ctx, clazz);
        if (params.length == 0) {
            empty = true;
        } else {
            empty = false;
        }
        if ((empty ^ true ? intent : null) != null) {
            for (Pair pair : params) {
                Object value = pair.getSecond();
                if (value == null) {
                    intent.putExtra((String) pair.getFirst(), (Serializable) null);
                } else if (value instanceof Integer) {
                    intent.putExtra((String) pair.getFirst(), ((Number) value).intValue());
                } else if (value instanceof Long) {
                    intent.putExtra((String) pair.getFirst(), ((Number) value).longValue());
                } else if (value instanceof CharSequence) {
                    intent.putExtra((String) pair.getFirst(), (CharSequence) value);
                } else if (value instanceof String) {
                    intent.putExtra((String) pair.getFirst(), (String) value);
                } else if (value instanceof Float) {
                    intent.putExtra((String) pair.getFirst(), ((Number) value).floatValue());
                } else if (value instanceof Double) {
                    intent.putExtra((String) pair.getFirst(), ((Number) value).doubleValue());
                } else if (value instanceof Character) {
                    intent.putExtra((String) pair.getFirst(), ((Character) value).charValue());
                } else if (value instanceof Short) {
                    intent.putExtra((String) pair.getFirst(), ((Number) value).shortValue());
                } else if (value instanceof Boolean) {
                    intent.putExtra((String) pair.getFirst(), ((Boolean) value).booleanValue());
                } else if (value instanceof Serializable) {
                    intent.putExtra((String) pair.getFirst(), (Serializable) value);
                } else if (value instanceof Bundle) {
                    intent.putExtra((String) pair.getFirst(), (Bundle) value);
                } else if (value instanceof Parcelable) {
                    intent.putExtra((String) pair.getFirst(), (Parcelable) value);
                } else if (value instanceof Object[]) {
                    Object[] array = (Object[]) value;
                    if (array instanceof CharSequence[]) {
                        intent.putExtra((String) pair.getFirst(), (Serializable) array);
                    } else if (array instanceof String[]) {
                        intent.putExtra((String) pair.getFirst(), (Serializable) array);
                    } else if (array instanceof Parcelable[]) {
                        intent.putExtra((String) pair.getFirst(), (Serializable) array);
                    } else {
                        String message = "Intent extra " + ((String) pair.getFirst()) + " has wrong type " + array.getClass().getName();
                        throw new org.jetbrains.anko.AnkoException(message);
                    }
                } else if (value instanceof int[]) {
                    intent.putExtra((String) pair.getFirst(), (int[]) value);
                } else if (value instanceof long[]) {
                    intent.putExtra((String) pair.getFirst(), (long[]) value);
                } else if (value instanceof float[]) {
                    intent.putExtra((String) pair.getFirst(), (float[]) value);
                } else if (value instanceof double[]) {
                    intent.putExtra((String) pair.getFirst(), (double[]) value);
                } else if (value instanceof char[]) {
                    intent.putExtra((String) pair.getFirst(), (char[]) value);
                } else if (value instanceof short[]) {
                    intent.putExtra((String) pair.getFirst(), (short[]) value);
                } else if (value instanceof boolean[]) {
                    intent.putExtra((String) pair.getFirst(), (boolean[]) value);
                } else {
                    String message = "Intent extra " + ((String) pair.getFirst()) + " has wrong type " + value.getClass().getName();
                    throw new org.jetbrains.anko.AnkoException(message);
                }
            }
        }
        return intent;
    }

    public static final void c(Context ctx, Class<? extends Activity> activity, Pair<String, ? extends Object>[] params) {
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(params, "params");
        ctx.startActivity(a(ctx, activity, params));
    }
}
