package com.daltetra.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.net.Uri;

import java.lang.reflect.Field;
import java.util.HashMap;

import io.reactivex.disposables.Disposable;

public final class CommonUtils {

    private CommonUtils() {
        // This utility class is not publicly instantiable
    }

    public static boolean isNullOrEmpty(CharSequence value) {
        return value == null || value.length() == 0;
    }

    /**
     * False for a null context, or when it belongs to an activity that is finishing or destroyed.
     */
    public static boolean isValidContext(Context context) {
        if (context == null) {
            return false;
        }
        Context current = context;
        while (current instanceof ContextWrapper && !(current instanceof Activity)) {
            Context base = ((ContextWrapper) current).getBaseContext();
            if (base == null || base == current) {
                break;
            }
            current = base;
        }
        if (current instanceof Activity) {
            Activity activity = (Activity) current;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return true;
    }

    /**
     * Disposes each non-null disposable that is not disposed yet.
     */
    public static void safelyDispose(Disposable... disposables) {
        if (disposables == null) {
            return;
        }
        for (Disposable disposable : disposables) {
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }
        }
    }

    /**
     * Shows and returns an indeterminate loading dialog that the user cannot cancel.
     */
    public static ProgressDialog showLoadingDialog(Context context) {
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        return progressDialog;
    }

    /**
     * Recolors a shape, gradient or color background in place, so its shape is kept.
     * An alpha of 0-255 is applied too; a negative alpha keeps the current one.
     */
    public static void setBackgroundColorAndRetainShape(int color, Drawable background, int alpha) {
        if (background == null) {
            return;
        }
        Drawable drawable = background.mutate();
        if (drawable instanceof ShapeDrawable) {
            ((ShapeDrawable) drawable).getPaint().setColor(color);
        } else if (drawable instanceof GradientDrawable) {
            ((GradientDrawable) drawable).setColor(color);
        } else if (drawable instanceof ColorDrawable) {
            ((ColorDrawable) drawable).setColor(color);
        }
        if (alpha >= 0) {
            drawable.setAlpha(Math.min(alpha, 255));
        }
        drawable.invalidateSelf();
    }

    /**
     * Query parameter names mapped to their (first) values.
     */
    public static HashMap<String, String> getQueryStringValues(Uri uri) {
        HashMap<String, String> values = new HashMap<>();
        if (uri == null) {
            return values;
        }
        for (String name : uri.getQueryParameterNames()) {
            values.put(name, uri.getQueryParameter(name));
        }
        return values;
    }

    /**
     * True when the object's class (or a superclass) declares a field with exactly this name.
     */
    public static boolean objectContainsField(Object object, String fieldName) {
        return object != null && findField(object.getClass(), fieldName) != null;
    }

    /**
     * Sets the named String, int or boolean field from a string value. A value that does not
     * convert, or another field type, throws.
     */
    public static void setObjectProperty(Object object, String fieldName, String value)
            throws NoSuchFieldException, IllegalAccessException {
        Field field = findField(object.getClass(), fieldName);
        if (field == null) {
            throw new NoSuchFieldException(fieldName);
        }
        field.setAccessible(true);
        Class<?> type = field.getType();
        if (type == String.class) {
            field.set(object, value);
        } else if (type == int.class || type == Integer.class) {
            field.set(object, Integer.parseInt(value.trim()));
        } else if (type == boolean.class || type == Boolean.class) {
            String trimmed = value.trim();
            // Links carry flags as "true"/"false" or as 1/0.
            field.set(object, "1".equals(trimmed) || Boolean.parseBoolean(trimmed));
        } else {
            throw new IllegalArgumentException("Unsupported field type " + type.getName() + " for " + fieldName);
        }
    }

    private static Field findField(Class<?> type, String fieldName) {
        if (fieldName == null) {
            return null;
        }
        for (Class<?> current = type; current != null && current != Object.class; current = current.getSuperclass()) {
            try {
                return current.getDeclaredField(fieldName);
            } catch (NoSuchFieldException ignored) {
            }
        }
        return null;
    }
}
