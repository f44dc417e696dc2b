package yu.bodnar.duel;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Drives the game as a player does: opens it, presses views and waits for the screens. */
final class Play {
    final ActivityController<FullscreenActivity> controller =
            Robolectric.buildActivity(FullscreenActivity.class).setup();
    final FullscreenActivity activity = controller.get();

    Play() {
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Idles the main looper until done holds, for work that a java.util.Timer posts in real time. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    static boolean beats(int hand, int other, int count) {
        for (int beaten : Hand.getArrayLose(hand, count)) if (beaten == other) return true;
        return false;
    }

    static void touch(View view, int action) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, 0, 0));
    }

    /** Holds a picture until its cycle has shown a hand, then releases it to lock that hand. */
    static void hold(View picture, BooleanSupplier shown) throws InterruptedException {
        touch(picture, MotionEvent.ACTION_DOWN);
        waitFor(shown);
        touch(picture, MotionEvent.ACTION_UP);
    }

    void tap(int id) {
        View view = view(id);
        touch(view, MotionEvent.ACTION_DOWN);
        touch(view, MotionEvent.ACTION_UP);
        idle();
    }

    Fragment screen() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fullscreen_content);
    }

    <T extends View> T view(int id) {
        return screen().getView().findViewById(id);
    }

    String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    int background(int id) {
        return ((ColorDrawable) view(id).getBackground()).getColor();
    }

    int color(int colorId) {
        return activity.getResources().getColor(colorId);
    }

    /** The colour at the top of the picture's shape, which tells the placeholders apart. */
    int picture(int id) {
        return ((BitmapDrawable) ((ImageView) view(id)).getDrawable()).getBitmap().getPixel(80, 20);
    }

    int asset(String file) throws Exception {
        return ((BitmapDrawable) Drawable.createFromStream(activity.getAssets().open(file), null))
                .getBitmap().getPixel(80, 20);
    }
}
