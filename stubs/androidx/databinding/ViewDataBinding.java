/*
 * Stand-in for the data-binding runtime's ViewDataBinding (androidx.databinding:databinding-runtime
 * is not served by the registry), with the members under the names that the app's hand-written
 * bindings call: e() executeBindings, g() hasPendingBindings, h() invalidateAll,
 * k(slot, fieldId, sender) onFieldChange, m() requestRebind, p(...) the LiveData registration,
 * q(...) the Observable registration, j(...) mapBindings, n(...) safeUnbox and the root in e.
 * It does the runtime's work: views found by tag and id, LiveData observed with the lifecycle
 * owner, property changes routed to k(...), rebinds posted to the main thread and run.
 */
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

public abstract class ViewDataBinding extends BaseObservable {
    /** Passed to q(...): the entity is listened to through its property callbacks. */
    public static final Object o = new Object();

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** The root view of the bound layout. */
    public final View e;
    private final Listener[] listeners;
    private LifecycleOwner lifecycleOwner;
    private final LifecycleEventObserver onStart = (source, event) -> {
        if (event == Lifecycle.Event.ON_START) {
            executePendingBindings();
        }
    };
    private boolean pendingRebind;
    private boolean isExecutingPendingBindings;
    private boolean inLiveDataRegister;
    private final Runnable rebind = this::rebind;
    private final View.OnAttachStateChangeListener onAttach = new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View view) {
            view.removeOnAttachStateChangeListener(this);
            executePendingBindings();
        }

        @Override
        public void onViewDetachedFromWindow(View view) {
        }
    };

    protected ViewDataBinding(int localFieldCount, View root, Object bindingComponent) {
        this.e = root;
        this.listeners = new Listener[localFieldCount];
    }

    /** Writes the dirty values to the views. */
    protected abstract void e();

    public abstract boolean g();

    /** Marks everything dirty and asks for a rebind. */
    public abstract void h();

    /** A registered observable changed: true when the views must be bound again. */
    protected abstract boolean k(int localFieldId, int fieldId, Object sender);

    /** Schedules the bindings for the next pass of the main thread. */
    protected void m() {
        if (lifecycleOwner != null && !lifecycleOwner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            return; // ON_START runs them
        }
        synchronized (this) {
            if (pendingRebind) {
                return;
            }
            pendingRebind = true;
        }
        MAIN.post(rebind);
    }

    private void rebind() {
        synchronized (this) {
            pendingRebind = false;
        }
        if (e.isAttachedToWindow()) {
            executePendingBindings();
        } else {
            e.removeOnAttachStateChangeListener(onAttach);
            e.addOnAttachStateChangeListener(onAttach);
        }
    }

    public void executePendingBindings() {
        if (isExecutingPendingBindings) {
            m();
            return;
        }
        if (!g()) {
            return;
        }
        isExecutingPendingBindings = true;
        try {
            e();
        } finally {
            isExecutingPendingBindings = false;
        }
    }

    public LifecycleOwner getLifecycleOwner() {
        return lifecycleOwner;
    }

    /** LiveData values are observed with this owner, and the bindings run when it starts. */
    public void setLifecycleOwner(LifecycleOwner owner) {
        if (lifecycleOwner == owner) {
            return;
        }
        if (lifecycleOwner != null) {
            lifecycleOwner.getLifecycle().removeObserver(onStart);
        }
        lifecycleOwner = owner;
        if (owner != null) {
            owner.getLifecycle().addObserver(onStart);
        }
        for (Listener listener : listeners) {
            if (listener != null && listener.target instanceof LiveData) {
                listener.unregister();
                listener.register();
            }
        }
    }

    /** Listens to the LiveData in the slot, in place of what it held; true when that changed. */
    protected boolean p(int localFieldId, LiveData<?> liveData) {
        inLiveDataRegister = true;
        try {
            return updateRegistration(localFieldId, liveData);
        } finally {
            inLiveDataRegister = false;
        }
    }

    /** Listens to the property changes of the observable in the slot; true when that changed. */
    protected boolean q(int localFieldId, Observable observable, Object creator) {
        return updateRegistration(localFieldId, observable);
    }

    private boolean updateRegistration(int localFieldId, Object target) {
        Listener old = listeners[localFieldId];
        if (old != null && old.target == target) {
            return false;
        }
        if (old != null) {
            old.unregister();
            listeners[localFieldId] = null;
        }
        if (target == null) {
            return old != null;
        }
        Listener listener = new Listener(localFieldId, target);
        listeners[localFieldId] = listener;
        listener.register();
        return true;
    }

    private void handleFieldChange(int localFieldId, Object sender, int fieldId) {
        // the value a LiveData hands over while it is being registered is bound by the pass itself
        if (inLiveDataRegister) {
            return;
        }
        if (k(localFieldId, fieldId, sender)) {
            m();
        }
    }

    /**
     * The views of the layout by index: the root tagged "layout/..._N", views tagged "binding_N",
     * and untagged views whose id viewsWithIds maps to an index.
     */
    protected static Object[] j(View root, int numBindings, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(root, bindings, viewsWithIds);
        return bindings;
    }

    private static void mapBindings(View view, Object[] bindings, SparseIntArray viewsWithIds) {
        Object tag = view.getTag();
        int index = -1;
        if (tag instanceof String) {
            String text = (String) tag;
            if (text.startsWith("layout") && text.lastIndexOf('_') > 0) {
                index = parseIndex(text.substring(text.lastIndexOf('_') + 1));
            } else if (text.startsWith("binding_")) {
                index = parseIndex(text.substring("binding_".length()));
            }
        } else if (viewsWithIds != null && view.getId() != View.NO_ID) {
            index = viewsWithIds.get(view.getId(), -1);
        }
        if (index >= 0 && index < bindings.length && bindings[index] == null) {
            bindings[index] = view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapBindings(group.getChildAt(i), bindings, viewsWithIds);
            }
        }
    }

    private static int parseIndex(String digits) {
        try {
            return Integer.parseInt(digits);
        } catch (NumberFormatException notAnIndex) {
            return -1;
        }
    }

    protected static double n(Double value) {
        return value == null ? 0.0 : value;
    }

    /** What one slot listens to: a LiveData through the owner, or an Observable's properties. */
    private final class Listener extends Observable.OnPropertyChangedCallback implements Observer<Object> {
        final int localFieldId;
        final Object target;

        Listener(int localFieldId, Object target) {
            this.localFieldId = localFieldId;
            this.target = target;
        }

        @SuppressWarnings("unchecked")
        void register() {
            if (target instanceof LiveData) {
                if (lifecycleOwner != null) {
                    ((LiveData<Object>) target).observe(lifecycleOwner, this);
                }
            } else {
                ((Observable) target).addOnPropertyChangedCallback(this);
            }
        }

        @SuppressWarnings("unchecked")
        void unregister() {
            if (target instanceof LiveData) {
                ((LiveData<Object>) target).removeObserver(this);
            } else {
                ((Observable) target).removeOnPropertyChangedCallback(this);
            }
        }

        @Override
        public void onChanged(Object value) {
            handleFieldChange(localFieldId, target, 0);
        }

        @Override
        public void onPropertyChanged(Observable sender, int fieldId) {
            handleFieldChange(localFieldId, sender, fieldId);
        }
    }
}
