/*
 * Runs the intro pager: IntroPagerAdapter builds four pages from three parallel resource arrays,
 * and the dots indicator follows the pager. IntroPageListener, IntroNavListener and
 * StartIntroListener each receive this activity, to react to page changes and to the two buttons.
 * currentPage starts at 0, the first page. openNextScreen is the way out: it clears the intro's
 * first-run pref and hands over to CRTCPN237_237_InitFlow.openAfter with INTRO.
 */
package com.torrotro.trueid.callername.phonedialer.numberlocation.CRTCPN237_237_InitialScreens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;

import com.torrotro.trueid.callername.phonedialer.numberlocation.R;

import app.onboarding.IntroNavListener;
import app.onboarding.IntroPageListener;
import app.onboarding.StartIntroListener;
import ui.binding.ActivityInitIntroBinding;

/** Four intro pages with dots; Next advances, the last page reads Start; Start or Skip goes on. */
public class CRTCPN237_237_Init_IntroActivity extends AppCompatActivity {
    public ActivityInitIntroBinding binding;
    public int currentPage = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityInitIntroBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.viewPager.setAdapter(new IntroPagerAdapter());
        // The adapter is set first, so the indicator has pages to draw dots for when it attaches.
        binding.dotsIndicator.attachTo(binding.viewPager);
        binding.viewPager.addOnPageChangeListener(new IntroPageListener(this));
        binding.btnNext.setOnClickListener(new IntroNavListener(this));
        binding.btnSkip.setOnClickListener(new StartIntroListener(this));
    }

    /** Clears the intro's first-run pref and goes on: permission, skip, premium, then start. */
    public void openNextScreen() {
        // apply writes to disk in the background but updates the in-memory prefs at once. The
        // cleared key keeps the intro from showing on later runs, since openAfter from PRIVACY
        // checks it.
        CRTCPN237_237_InitFlow.getPrefs(this).edit().putBoolean("IsFirstTimeIntro", false).apply();
        // Passing INTRO makes openAfter pass over the intro branch, so this call never reopens the
        // intro.
        CRTCPN237_237_InitFlow.openAfter(this, CRTCPN237_237_InitFlow.INTRO);
    }

    /** The four pages (IntroPageListener treats index 3 as the last). */
    public static class IntroPagerAdapter extends PagerAdapter {
        /**
         * IMAGES, TITLES and TEXTS must keep the same length and order: getCount uses
         * IMAGES.length, and each page reads all three arrays at one position.
         */
        private static final int[] IMAGES = {R.drawable.crtcpn237_237_init_intro_1, R.drawable.crtcpn237_237_init_intro_2,
                R.drawable.crtcpn237_237_init_intro_3, R.drawable.crtcpn237_237_init_intro_4};
        private static final int[] TITLES = {R.string.init_intro_title_1, R.string.init_intro_title_2,
                R.string.init_intro_title_3, R.string.init_intro_title_4};
        private static final int[] TEXTS = {R.string.init_intro_text_1, R.string.init_intro_text_2,
                R.string.init_intro_text_3, R.string.init_intro_text_4};

        @Override
        public int getCount() {
            return IMAGES.length;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the page view itself as its key, so matching is by identity.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View page = LayoutInflater.from(container.getContext()).inflate(R.layout.crtcpn237_237_init_intro_page, container, false);
            ((ImageView) page.findViewById(R.id.introImage)).setImageResource(IMAGES[position]);
            ((TextView) page.findViewById(R.id.introTitle)).setText(TITLES[position]);
            ((TextView) page.findViewById(R.id.introText)).setText(TEXTS[position]);
            // The page is inflated with attachToRoot false and then added here, because
            // PagerAdapter leaves adding the view to instantiateItem.
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // The key is the view that instantiateItem returned, so removing it undoes that
            // addView.
            container.removeView((View) object);
        }
    }
}
