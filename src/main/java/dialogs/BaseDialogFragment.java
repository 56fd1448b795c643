package dialogs;

import androidx.fragment.app.DialogFragment;

import com.google.android.material.textfield.TextInputLayout;

import java.util.Map;

/**
 * The buy and burn dialogs: each gives the input layout of every error key of its form.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    public abstract Map<String, TextInputLayout> getInputLayouts();
}
