package com.pellerex.hst.util.binding;

import android.view.View;

/**
 * Binds layout views to commands (the bindings call these from executeBindings).
 * With throttleFirst, clicks within a second of the last handled one are ignored.
 */
public final class BindingAdapters {

    /** Clicks closer together than this are one click when throttled. */
    public static final long CLICK_INTERVAL_MS = 1000L;

    private BindingAdapters() {
    }

    public static void onClickCommand(View view, BindingCommand<?> command, boolean throttleFirst) {
        if (command == null) {
            view.setOnClickListener(null);
            return;
        }
        view.setOnClickListener(new CommandClickListener(command, throttleFirst));
    }

    public static void onLongClickCommand(View view, BindingCommand<?> command) {
        if (command == null) {
            view.setOnLongClickListener(null);
            return;
        }
        view.setOnLongClickListener(v -> {
            command.execute();
            return true;
        });
    }

    /** A click on the view runs the command. */
    public static void bindCommand(View view, BindingCommand<?> command, boolean throttleFirst) {
        onClickCommand(view, command, throttleFirst);
    }

    /** A click on the level icon runs the level command. */
    public static void bindLevelIcon(View view, BindingCommand<?> command, boolean throttleFirst) {
        onClickCommand(view, command, throttleFirst);
    }

    /** A click on the level text runs the level command. */
    public static void bindLevelText(View view, BindingCommand<?> command, boolean throttleFirst) {
        onClickCommand(view, command, throttleFirst);
    }

    private static final class CommandClickListener implements View.OnClickListener {
        private final BindingCommand<?> command;
        private final boolean throttleFirst;
        private long lastClickAt;

        CommandClickListener(BindingCommand<?> command, boolean throttleFirst) {
            this.command = command;
            this.throttleFirst = throttleFirst;
        }

        @Override
        public void onClick(View v) {
            long now = System.currentTimeMillis();
            if (throttleFirst && lastClickAt != 0 && now - lastClickAt < CLICK_INTERVAL_MS) {
                return;
            }
            lastClickAt = now;
            command.execute();
        }
    }
}
