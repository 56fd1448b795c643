/*
 * Resolves a Typeface for a font-family entry in one of two ways. A provider entry tries an
 * installed system family first, then a shared cache, then a fetch. Any other entry is built from
 * local font data by the implementation picked by SDK level when the class loads. The fetch either
 * runs on the calling thread, with or without a timeout, or runs on a thread pool with results
 * posted to the callback. While a fetch for a key is pending, later callers join its waiting list
 * instead of starting another. Every non-null result is stored in cache b under a key from b(...).
 */
package app.font;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import h0.o_2;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class TypefaceCompat {
    public static final l_2 a;
    /**
     * Holds every non-null result of a(...), keyed by the string from b(...).
     */
    public static final p.f_2<String, Typeface> b;

    /**
     * Wraps the caller's callback, which may be null, in a type that h0.c_2 and h0.a_2 accept, and
     * keeps it in Y0.
     */
    public static final class a_2 extends androidx.activity.l_2 {
        public final c0.f_2.e_2 Y0;

        public a_2(c0.f_2.e_2 callback) {
            Y0 = callback;
        }
    }

    static {
        l_2 impl;
        // Checks run from the newest SDK down, so the first matching level wins.
        if (Build.VERSION.SDK_INT >= 29) {
            impl = new j_2();
        } else if (Build.VERSION.SDK_INT >= 28) {
            impl = new i_2();
        } else if (Build.VERSION.SDK_INT >= 26) {
            impl = new h_2();
        } else {
            boolean api24Available = false;
            // On API 24 and 25, g_2 is used only if its reflective lookup g_2.c succeeded;
            // otherwise this falls back to f_2, the same class used below API 24.
            if (Build.VERSION.SDK_INT >= 24) {
                Method method = g_2.c;
                if (method == null) {
                    Log.w("TypefaceCompatApi24Impl",
                            "Unable to collect necessary private methods.Fallback to legacy implementation.");
                }
                api24Available = method != null;
            }
            if (api24Available) {
                impl = new g_2();
            } else {
                impl = new f_2();
            }
        }
        a = impl;
        b = new p.f_2<>(16);
    }

    public static Typeface a(Context context, c0.d.b_2 entry, Resources resources, int resId, String path, int cookie, int style, c0.f_2.e_2 callback, boolean fromLayoutInflater) {
        Typeface typeface;
        if (entry instanceof c0.d.e_2) {
            c0.d.e_2 providerEntry = (c0.d.e_2) entry;
            String systemFontFamily = providerEntry.d;
            typeface = null;
            Typeface systemTypeface = null;
            // Typeface.create falls back to the default face for an unknown family name, so a
            // result equal to DEFAULT means the family is not installed and is discarded.
            if (systemFontFamily != null && !systemFontFamily.isEmpty()) {
                systemTypeface = Typeface.create(systemFontFamily, 0);
                Typeface defaultTypeface = Typeface.create(Typeface.DEFAULT, 0);
                if (systemTypeface != null && systemTypeface.equals(defaultTypeface)) {
                    systemTypeface = null;
                }
            }
            // An installed system font wins over the downloadable one and is not cached here
            if (systemTypeface != null) {
                if (callback != null) {
                    callback.b(systemTypeface);
                }
                return systemTypeface;
            }
            boolean blocking;
            // From the inflater, blocking depends only on providerEntry.c being 0. Otherwise it
            // blocks exactly when there is no callback to notify, for example a direct call with
            // callback null.
            if (fromLayoutInflater ? providerEntry.c == 0 : callback == null) {
                blocking = true;
            } else {
                blocking = false;
            }
            int timeout;
            if (fromLayoutInflater) {
                timeout = providerEntry.b;
            } else {
                timeout = -1;
            }
            // Callbacks go through the main looper, so they arrive on the main thread even for
            // results found synchronously.
            Handler handler = new Handler(Looper.getMainLooper());
            a_2 adapter = new a_2(callback);
            h0.f_2 request = providerEntry.a;
            h0.c_2 callbackWithHandler = new h0.c_2(adapter, handler);
            if (blocking) {
                p.f_2<String, Typeface> cache = h0.k_2.a;
                // The cache key combines request.e and the style. For example, style 1 gives a key
                // ending in "-1", so each style of one family is cached separately.
                String key = request.e + "-" + style;
                Typeface cached = h0.k_2.a.a(key);
                if (cached != null) {
                    // A cache hit is still delivered through a post, so the callback runs later on
                    // the main thread while the typeface is returned at once.
                    handler.post(new h0.a_2(adapter, cached));
                    typeface = cached;
                } else if (timeout == -1) {
                    h0.k_2.a_2 result = h0.k_2.a(key, context, request, style);
                    callbackWithHandler.a(result);
                    typeface = result.a;
                } else {
                    h0.g_2 callable = new h0.g_2(key, context, request, style);
                    try {
                        Future future = h0.k_2.b.submit(callable);
                        Object fetched;
                        try {
                            fetched = future.get(timeout, TimeUnit.MILLISECONDS);
                        } catch (ExecutionException e) {
                            // A failure inside the fetch is rethrown unchecked instead of being
                            // reported to the callback.
                            throw new RuntimeException(e);
                        } catch (InterruptedException e) {
                            throw e;
                        } catch (TimeoutException e) {
                            throw new InterruptedException("timeout");
                        }
                        h0.k_2.a_2 result = (h0.k_2.a_2) fetched;
                        callbackWithHandler.a(result);
                        typeface = result.a;
                    } catch (InterruptedException e) {
                        callbackWithHandler.b.post(new h0.b_2(callbackWithHandler.a, -3));
                    }
                }
            } else {
                p.f_2<String, Typeface> cache = h0.k_2.a;
                String key = request.e + "-" + style;
                Typeface cached = h0.k_2.a.a(key);
                if (cached != null) {
                    handler.post(new h0.a_2(adapter, cached));
                    typeface = cached;
                } else {
                    h0.h_2 consumer = new h0.h_2(callbackWithHandler);
                    boolean alreadyPending = false;
                    // The lookup and the insert happen under lock h0.k_2.c, so two callers can't
                    // both find no entry and both start a fetch for the same key.
                    synchronized (h0.k_2.c) {
                        p.h_2<String, ArrayList<k0.a_2<h0.k_2.a_2>>> pendingRequests = h0.k_2.d;
                        ArrayList<k0.a_2<h0.k_2.a_2>> orDefault = pendingRequests.getOrDefault(key, null);
                        if (orDefault != null) {
                            // A fetch for this key is already running; just wait for its result
                            orDefault.add(consumer);
                            alreadyPending = true;
                        } else {
                            ArrayList<k0.a_2<h0.k_2.a_2>> arrayList = new ArrayList<>();
                            arrayList.add(consumer);
                            pendingRequests.put(key, arrayList);
                        }
                    }
                    if (!alreadyPending) {
                        h0.i_2 callable = new h0.i_2(key, context, request, style);
                        ThreadPoolExecutor threadPoolExecutor = h0.k_2.b;
                        h0.j_2 reply = new h0.j_2(key);
                        // new Handler() needs a looper on the current thread, so a thread without
                        // one gets its reply on the main looper.
                        Handler replyHandler = Looper.myLooper() == null ? new Handler(Looper.getMainLooper()) : new Handler();
                        // typeface stays null on this path, and the result reaches the callback
                        // only through the queued consumer.
                        threadPoolExecutor.execute(new o_2<>(replyHandler, callable, reply));
                    }
                }
            }
        } else {
            // The result comes back synchronously, and the callback is invoked directly on the
            // calling thread rather than posted; a null result reports -3.
            typeface = TypefaceCompat.a.a(context, (c0.d.c_2) entry, resources, style);
            if (callback != null) {
                if (typeface != null) {
                    callback.b(typeface);
                } else {
                    callback.a(-3);
                }
            }
        }
        // Null results are not cached, so a failed load is tried again on the next call.
        if (typeface != null) {
            TypefaceCompat.b.b(b(resources, resId, path, cookie, style), typeface);
        }
        return typeface;
    }

    /**
     * Joins package name, path, cookie, resource id and style with '-'. For example, package
     * "pkg", path "f.xml", cookie 3, id 7 and style 1 give "pkg-f.xml-3-7-1".
     * getResourcePackageName throws Resources.NotFoundException for an unknown id.
     */
    public static String b(Resources resources, int resId, String path, int cookie, int style) {
        StringBuilder sb = new StringBuilder(resources.getResourcePackageName(resId));
        sb.append('-');
        sb.append(path);
        sb.append('-');
        sb.append(cookie);
        sb.append('-');
        sb.append(resId);
        sb.append('-');
        sb.append(style);
        return sb.toString();
    }
}
