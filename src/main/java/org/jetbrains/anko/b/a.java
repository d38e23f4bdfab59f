package org.jetbrains.anko.b;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import f.d0.d.j;
import f.m;

import java.io.Serializable;

public final class a {
    public static final <T> Intent a(Context ctx, Class<? extends T> clazz, m<String, ? extends Object>[] params) {
        boolean empty;
        j.f(ctx, "ctx");
        j.f(clazz, "clazz");
        j.f(params, "params");
        Intent intent = new Intent(ctx, clazz);
        if (params.length == 0) {
            empty = true;
        } else {
            empty = false;
        }
        if ((empty ^ true ? intent : null) != null) {
            for (m pair : params) {
                Object value = pair.d();
                if (value == null) {
                    intent.putExtra((String) pair.c(), (Serializable) null);
                } else if (value instanceof Integer) {
                    intent.putExtra((String) pair.c(), ((Number) value).intValue());
                } else if (value instanceof Long) {
                    intent.putExtra((String) pair.c(), ((Number) value).longValue());
                } else if (value instanceof CharSequence) {
                    intent.putExtra((String) pair.c(), (CharSequence) value);
                } else if (value instanceof String) {
                    intent.putExtra((String) pair.c(), (String) value);
                } else if (value instanceof Float) {
                    intent.putExtra((String) pair.c(), ((Number) value).floatValue());
                } else if (value instanceof Double) {
                    intent.putExtra((String) pair.c(), ((Number) value).doubleValue());
                } else if (value instanceof Character) {
                    intent.putExtra((String) pair.c(), ((Character) value).charValue());
                } else if (value instanceof Short) {
                    intent.putExtra((String) pair.c(), ((Number) value).shortValue());
                } else if (value instanceof Boolean) {
                    intent.putExtra((String) pair.c(), ((Boolean) value).booleanValue());
                } else if (value instanceof Serializable) {
                    intent.putExtra((String) pair.c(), (Serializable) value);
                } else if (value instanceof Bundle) {
                    intent.putExtra((String) pair.c(), (Bundle) value);
                } else if (value instanceof Parcelable) {
                    intent.putExtra((String) pair.c(), (Parcelable) value);
                } else if (value instanceof Object[]) {
                    Object[] array = (Object[]) value;
                    if (array instanceof CharSequence[]) {
                        intent.putExtra((String) pair.c(), (Serializable) array);
                    } else if (array instanceof String[]) {
                        intent.putExtra((String) pair.c(), (Serializable) array);
                    } else if (array instanceof Parcelable[]) {
                        intent.putExtra((String) pair.c(), (Serializable) array);
                    } else {
                        String message = "Intent extra " + ((String) pair.c()) + " has wrong type " + array.getClass().getName();
                        throw new org.jetbrains.anko.a(message);
                    }
                } else if (value instanceof int[]) {
                    intent.putExtra((String) pair.c(), (int[]) value);
                } else if (value instanceof long[]) {
                    intent.putExtra((String) pair.c(), (long[]) value);
                } else if (value instanceof float[]) {
                    intent.putExtra((String) pair.c(), (float[]) value);
                } else if (value instanceof double[]) {
                    intent.putExtra((String) pair.c(), (double[]) value);
                } else if (value instanceof char[]) {
                    intent.putExtra((String) pair.c(), (char[]) value);
                } else if (value instanceof short[]) {
                    intent.putExtra((String) pair.c(), (short[]) value);
                } else if (value instanceof boolean[]) {
                    intent.putExtra((String) pair.c(), (boolean[]) value);
                } else {
                    String message = "Intent extra " + ((String) pair.c()) + " has wrong type " + value.getClass().getName();
                    throw new org.jetbrains.anko.a(message);
                }
            }
        }
        return intent;
    }

    public static final void c(Context ctx, Class<? extends Activity> activity, m<String, ? extends Object>[] params) {
        j.f(ctx, "ctx");
        j.f(activity, "activity");
        j.f(params, "params");
        ctx.startActivity(a(ctx, activity, params));
    }
}
