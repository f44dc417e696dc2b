package yu.bodnar.duel;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

/**
 * The game's only activity. Every screen is a fragment that replaces itself into
 * R.id.fullscreen_content; the first one is Start.
 */
public class FullscreenActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fullscreen);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fullscreen_content, new Start(), null)
                    .commit();
        }
    }
}
