/*
 * Alert dialog variant whose body is the into-memories layout. The builder's create() installs
 * that layout and calls doNotButtonText before delegating to the parent builder. createDialog
 * supplies this subclass, so the parent builder returns an IntoMemoriesDialog.
 */
package com.welraria.g2u.widgets.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;

import com.welraria.g2u.R;

public class IntoMemoriesDialog extends G2UAlertDialog {

    protected IntoMemoriesDialog(@NonNull Context context, Builder builder) {
        super(context, builder);
    }

    public static class Builder extends G2UAlertDialog.Builder<IntoMemoriesDialog, IntoMemoriesDialog.Builder> {

        public Builder(Context context) {
            super(context);
        }

        @Override
        public IntoMemoriesDialog create() {
            // Because the view is set inside create(), any view set earlier on this builder is
            // replaced.
            setView(LayoutInflater.from(getContext()).inflate(R.layout.dialog_into_memories, null))
                    .doNotButtonText();
            return super.create();
        }

        @NonNull
        @Override
        protected G2UAlertDialog createDialog(Context context) {
            return new IntoMemoriesDialog(context, this);
        }
    }
}
