package app.audio.autoconnect;

import androidx.fragment.app.Fragment;

/** Opens the diagnostics form for the type chosen on the diagnostic type screen. */
public final class DiagnosticLauncher {
    private DiagnosticLauncher() {
    }

    public static void launch(Fragment fragment, int type) {
        DiagnosticsFragment.show(fragment, type);
    }
}
