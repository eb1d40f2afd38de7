package base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Common base of the dial pad and settings screens: an AppCompat activity, so the AppCompat
 * widgets (SwitchCompat) and the app theme apply to every screen built on it.
 */
public class BaseActivity extends AppCompatActivity {
}
