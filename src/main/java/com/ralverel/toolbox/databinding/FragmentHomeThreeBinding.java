/*
 * Gives typed access to the views of the fragment_home_three layout, so callers use fields instead
 * of looking ids up themselves. Both inflate overloads inflate that layout and pass its root to
 * bind. A caller that already has a root can call bind directly. bind looks up every id under the
 * root in one fixed order and builds the binding only when all of them are found, otherwise it
 * throws. The private constructor only stores the views, so every field of a returned binding is
 * final and non-null, and getRoot returns the CoordinatorLayout the lookups ran against.
 */
package com.ralverel.toolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.appbar.SubtitleCollapsingToolbarLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.hanks.htextview.fade.FadeTextView;
import com.hanks.htextview.scale.ScaleTextView;
import com.ralverel.toolbox.R;

import strings.StringLookup;

/**
 * Instances come only from bind, since the constructor is private. The fields point into one view
 * tree and are never looked up again after construction, so a binding reflects that tree and no
 * other.
 */
public final class FragmentHomeThreeBinding implements ViewBinding {
    /**
     * The root the lookups ran against. It is kept private and returned by getRoot, so the
     * ViewBinding contract hands back the concrete CoordinatorLayout type.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * The game card starts a set of card groups. Each group has a MaterialCardView, a
     * ConstraintLayout, and a title and subtitle text view. The head, video and wall groups below
     * have the same shape; game also has an extra LinearLayoutCompat in gameBottom.
     */
    @NonNull
    public final MaterialCardView game;

    @NonNull
    public final ConstraintLayout gameBack;

    @NonNull
    public final LinearLayoutCompat gameBottom;

    @NonNull
    public final AppCompatTextView gameSubtitle;

    @NonNull
    public final AppCompatTextView gameTitle;

    @NonNull
    public final MaterialCardView head;

    @NonNull
    public final ConstraintLayout headBack;

    @NonNull
    public final AppCompatTextView headSubtitle;

    @NonNull
    public final AppCompatTextView headTitle;

    /**
     * The horoscope group has a different shape: its back is a LinearLayoutCompat, and three of
     * its text views are typed FadeTextView rather than AppCompatTextView. Callers therefore reach
     * that class's own methods through these fields without a cast.
     */
    @NonNull
    public final MaterialCardView horoscope;

    @NonNull
    public final LinearLayoutCompat horoscopeBack;

    @NonNull
    public final FadeTextView horoscopeContent;

    @NonNull
    public final AppCompatImageView horoscopeImage;

    @NonNull
    public final FadeTextView horoscopeText;

    @NonNull
    public final FadeTextView horoscopeTitle;

    /**
     * A standalone LinearLayoutCompat that is not tied by its name prefix to any card group. Like
     * every field, it must exist in the layout or bind fails.
     */
    @NonNull
    public final LinearLayoutCompat linear;

    /**
     * The largest group. It has two ScaleTextView fields for name and artist, a seek bar, and two
     * extra cards, musicPlay and musicList, beside the main card. musicPlayIcon is an image view
     * separate from musicIcon.
     */
    @NonNull
    public final MaterialCardView music;

    @NonNull
    public final ScaleTextView musicArtist;

    @NonNull
    public final ConstraintLayout musicBack;

    @NonNull
    public final LinearLayoutCompat musicContent;

    @NonNull
    public final AppCompatImageView musicIcon;

    @NonNull
    public final MaterialCardView musicList;

    @NonNull
    public final ScaleTextView musicName;

    @NonNull
    public final MaterialCardView musicPlay;

    @NonNull
    public final AppCompatImageView musicPlayIcon;

    @NonNull
    public final AppCompatSeekBar musicSeekbar;

    @NonNull
    public final AppCompatTextView musicSubtitle;

    @NonNull
    public final AppCompatTextView musicTitle;

    /**
     * A second standalone LinearLayoutCompat. Its id, play_back, does not carry the music_ prefix,
     * even though bind looks it up right after the music views.
     */
    @NonNull
    public final LinearLayoutCompat playBack;

    @NonNull
    public final MaterialCardView video;

    @NonNull
    public final ConstraintLayout videoBack;

    @NonNull
    public final AppCompatTextView videoSubtitle;

    @NonNull
    public final AppCompatTextView videoTitle;

    @NonNull
    public final MaterialCardView wall;

    @NonNull
    public final ConstraintLayout wallBack;

    @NonNull
    public final AppCompatTextView wallSubtitle;

    @NonNull
    public final AppCompatTextView wallTitle;

    // the views HomeThreeFragment uses (the fields above are of another version of the page; its layout keeps them hidden)
    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * Held with its concrete SubtitleCollapsingToolbarLayout type, so callers need no cast to use
     * that class's API.
     */
    @NonNull
    public final SubtitleCollapsingToolbarLayout ctl;

    /**
     * A MaterialCardView that, like theme below, is looked up in the last part of bind and is just
     * as required as every earlier field.
     */
    @NonNull
    public final MaterialCardView group;

    /**
     * Typed SwitchMaterial, so callers can set checked state and listeners directly on the field.
     */
    @NonNull
    public final SwitchMaterial theme;

    /**
     * Takes the views in the same order bind looks them up and only assigns them. It does no null
     * checking itself, so the non-null guarantee on every field comes entirely from bind.
     */
    private FragmentHomeThreeBinding(@NonNull CoordinatorLayout rootView,
                                     @NonNull MaterialCardView game, @NonNull ConstraintLayout gameBack,
                                     @NonNull LinearLayoutCompat gameBottom,
                                     @NonNull AppCompatTextView gameSubtitle,
                                     @NonNull AppCompatTextView gameTitle,
                                     @NonNull MaterialCardView head, @NonNull ConstraintLayout headBack,
                                     @NonNull AppCompatTextView headSubtitle,
                                     @NonNull AppCompatTextView headTitle,
                                     @NonNull MaterialCardView horoscope,
                                     @NonNull LinearLayoutCompat horoscopeBack,
                                     @NonNull FadeTextView horoscopeContent,
                                     @NonNull AppCompatImageView horoscopeImage,
                                     @NonNull FadeTextView horoscopeText,
                                     @NonNull FadeTextView horoscopeTitle,
                                     @NonNull LinearLayoutCompat linear,
                                     @NonNull MaterialCardView music, @NonNull ScaleTextView musicArtist,
                                     @NonNull ConstraintLayout musicBack,
                                     @NonNull LinearLayoutCompat musicContent,
                                     @NonNull AppCompatImageView musicIcon,
                                     @NonNull MaterialCardView musicList,
                                     @NonNull ScaleTextView musicName,
                                     @NonNull MaterialCardView musicPlay,
                                     @NonNull AppCompatImageView musicPlayIcon,
                                     @NonNull AppCompatSeekBar musicSeekbar,
                                     @NonNull AppCompatTextView musicSubtitle,
                                     @NonNull AppCompatTextView musicTitle,
                                     @NonNull LinearLayoutCompat playBack,
                                     @NonNull MaterialCardView video, @NonNull ConstraintLayout videoBack,
                                     @NonNull AppCompatTextView videoSubtitle,
                                     @NonNull AppCompatTextView videoTitle,
                                     @NonNull MaterialCardView wall, @NonNull ConstraintLayout wallBack,
                                     @NonNull AppCompatTextView wallSubtitle,
                                     @NonNull AppCompatTextView wallTitle,
                                     @NonNull MaterialToolbar toolbar, @NonNull SubtitleCollapsingToolbarLayout ctl,
                                     @NonNull MaterialCardView group, @NonNull SwitchMaterial theme) {
        // Each final field must be assigned exactly once here. A new final field will not compile
        // until it is assigned, and a new parameter will not compile until bind passes a value for
        // it.
        this.rootView = rootView;
        this.game = game;
        this.gameBack = gameBack;
        this.gameBottom = gameBottom;
        this.gameSubtitle = gameSubtitle;
        this.gameTitle = gameTitle;
        this.head = head;
        this.headBack = headBack;
        this.headSubtitle = headSubtitle;
        this.headTitle = headTitle;
        this.horoscope = horoscope;
        this.horoscopeBack = horoscopeBack;
        this.horoscopeContent = horoscopeContent;
        this.horoscopeImage = horoscopeImage;
        this.horoscopeText = horoscopeText;
        this.horoscopeTitle = horoscopeTitle;
        this.linear = linear;
        this.music = music;
        this.musicArtist = musicArtist;
        this.musicBack = musicBack;
        this.musicContent = musicContent;
        this.musicIcon = musicIcon;
        this.musicList = musicList;
        this.musicName = musicName;
        this.musicPlay = musicPlay;
        this.musicPlayIcon = musicPlayIcon;
        this.musicSeekbar = musicSeekbar;
        this.musicSubtitle = musicSubtitle;
        this.musicTitle = musicTitle;
        this.playBack = playBack;
        this.video = video;
        this.videoBack = videoBack;
        this.videoSubtitle = videoSubtitle;
        this.videoTitle = videoTitle;
        this.wall = wall;
        this.wallBack = wallBack;
        this.wallSubtitle = wallSubtitle;
        this.wallTitle = wallTitle;
        this.toolbar = toolbar;
        this.ctl = ctl;
        this.group = group;
        this.theme = theme;
    }

    /**
     * Returns the same object that was passed to bind, typed as CoordinatorLayout rather than
     * View.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching. Because the root has no parent to build
     * LayoutParams from, the caller is expected to add it to a container later.
     */
    @NonNull
    public static FragmentHomeThreeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent, when given, lets the inflater build LayoutParams that suit it for the root, even
     * though the inflater itself never attaches the root.
     */
    @NonNull
    public static FragmentHomeThreeBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, even when attachToParent is true. With true,
        // LayoutInflater returns the parent instead of the inflated root, and bind would then
        // search under, and cast, the wrong view.
        View root = inflater.inflate(R.layout.fragment_home_three, parent, false);
        // Attaching is done by hand after inflating, so the view that bind receives is the
        // inflated CoordinatorLayout itself.
        if (attachToParent) {
            parent.addView(root);
        }
        // All id checks happen in bind, and inflate adds none of its own. A missing view therefore
        // fails the same way whether the caller inflated the layout here or elsewhere.
        return bind(root);
    }

    /**
     * Accepts any view whose tree contains all the expected ids, such as a root inflated by a
     * fragment. The root must be a CoordinatorLayout because of the final cast. Otherwise a
     * ClassCastException is thrown, but only after every lookup has succeeded.
     */
    @NonNull
    public static FragmentHomeThreeBinding bind(@NonNull View rootView) {
        // Holds the id most recently tried. When a lookup fails, it still holds the failing id,
        // which the error path after the block turns into a name.
        int id;
        // Labelled block. Any failed lookup breaks out to the throw below. Only the path on which
        // every lookup succeeds reaches the return inside the block.
        missingId: {
            // ViewBindings.findChildViewById searches below rootView, not rootView itself, and
            // returns null when no view has the id. Because each result is checked before the next
            // lookup, this order decides which missing id is reported. For example, if both
            // music_icon and wall are absent, id is R.id.music_icon at the break, since that
            // lookup comes first.
            id = R.id.game;
            // The result is assigned straight to the declared field type. If a view with this id
            // exists but has another class, the mismatch surfaces as a ClassCastException here
            // rather than as the missing-id error.
            MaterialCardView game = ViewBindings.findChildViewById(rootView, id);
            if (game == null) {
                break missingId;
            }

            id = R.id.game_back;
            ConstraintLayout gameBack = ViewBindings.findChildViewById(rootView, id);
            if (gameBack == null) {
                break missingId;
            }

            id = R.id.game_bottom;
            LinearLayoutCompat gameBottom = ViewBindings.findChildViewById(rootView, id);
            if (gameBottom == null) {
                break missingId;
            }

            id = R.id.game_subtitle;
            AppCompatTextView gameSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (gameSubtitle == null) {
                break missingId;
            }

            id = R.id.game_title;
            AppCompatTextView gameTitle = ViewBindings.findChildViewById(rootView, id);
            if (gameTitle == null) {
                break missingId;
            }

            id = R.id.head;
            MaterialCardView head = ViewBindings.findChildViewById(rootView, id);
            if (head == null) {
                break missingId;
            }

            id = R.id.head_back;
            ConstraintLayout headBack = ViewBindings.findChildViewById(rootView, id);
            if (headBack == null) {
                break missingId;
            }

            id = R.id.head_subtitle;
            AppCompatTextView headSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (headSubtitle == null) {
                break missingId;
            }

            id = R.id.head_title;
            AppCompatTextView headTitle = ViewBindings.findChildViewById(rootView, id);
            if (headTitle == null) {
                break missingId;
            }

            // The horoscope lookups use the more specific FadeTextView and LinearLayoutCompat
            // types, so the layout must use those exact classes, or subclasses, for these ids.
            id = R.id.horoscope;
            MaterialCardView horoscope = ViewBindings.findChildViewById(rootView, id);
            if (horoscope == null) {
                break missingId;
            }

            id = R.id.horoscope_back;
            LinearLayoutCompat horoscopeBack = ViewBindings.findChildViewById(rootView, id);
            if (horoscopeBack == null) {
                break missingId;
            }

            id = R.id.horoscope_content;
            FadeTextView horoscopeContent = ViewBindings.findChildViewById(rootView, id);
            if (horoscopeContent == null) {
                break missingId;
            }

            id = R.id.horoscope_image;
            AppCompatImageView horoscopeImage = ViewBindings.findChildViewById(rootView, id);
            if (horoscopeImage == null) {
                break missingId;
            }

            id = R.id.horoscope_text;
            FadeTextView horoscopeText = ViewBindings.findChildViewById(rootView, id);
            if (horoscopeText == null) {
                break missingId;
            }

            id = R.id.horoscope_title;
            FadeTextView horoscopeTitle = ViewBindings.findChildViewById(rootView, id);
            if (horoscopeTitle == null) {
                break missingId;
            }

            id = R.id.linear;
            LinearLayoutCompat linear = ViewBindings.findChildViewById(rootView, id);
            if (linear == null) {
                break missingId;
            }

            // The music lookups run in alphabetical order of their ids, as most groups here do.
            // Where one group's id is tried relative to another's only affects which id an error
            // reports, not the outcome.
            id = R.id.music;
            MaterialCardView music = ViewBindings.findChildViewById(rootView, id);
            if (music == null) {
                break missingId;
            }

            id = R.id.music_artist;
            ScaleTextView musicArtist = ViewBindings.findChildViewById(rootView, id);
            if (musicArtist == null) {
                break missingId;
            }

            id = R.id.music_back;
            ConstraintLayout musicBack = ViewBindings.findChildViewById(rootView, id);
            if (musicBack == null) {
                break missingId;
            }

            id = R.id.music_content;
            LinearLayoutCompat musicContent = ViewBindings.findChildViewById(rootView, id);
            if (musicContent == null) {
                break missingId;
            }

            id = R.id.music_icon;
            AppCompatImageView musicIcon = ViewBindings.findChildViewById(rootView, id);
            if (musicIcon == null) {
                break missingId;
            }

            id = R.id.music_list;
            MaterialCardView musicList = ViewBindings.findChildViewById(rootView, id);
            if (musicList == null) {
                break missingId;
            }

            id = R.id.music_name;
            ScaleTextView musicName = ViewBindings.findChildViewById(rootView, id);
            if (musicName == null) {
                break missingId;
            }

            id = R.id.music_play;
            MaterialCardView musicPlay = ViewBindings.findChildViewById(rootView, id);
            if (musicPlay == null) {
                break missingId;
            }

            id = R.id.music_play_icon;
            AppCompatImageView musicPlayIcon = ViewBindings.findChildViewById(rootView, id);
            if (musicPlayIcon == null) {
                break missingId;
            }

            id = R.id.music_seekbar;
            AppCompatSeekBar musicSeekbar = ViewBindings.findChildViewById(rootView, id);
            if (musicSeekbar == null) {
                break missingId;
            }

            id = R.id.music_subtitle;
            AppCompatTextView musicSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (musicSubtitle == null) {
                break missingId;
            }

            id = R.id.music_title;
            AppCompatTextView musicTitle = ViewBindings.findChildViewById(rootView, id);
            if (musicTitle == null) {
                break missingId;
            }

            // play_back is checked between music_title and the video lookups. If it is missing,
            // the error names play_back even when a video view is absent too.
            id = R.id.play_back;
            LinearLayoutCompat playBack = ViewBindings.findChildViewById(rootView, id);
            if (playBack == null) {
                break missingId;
            }

            id = R.id.video;
            MaterialCardView video = ViewBindings.findChildViewById(rootView, id);
            if (video == null) {
                break missingId;
            }

            id = R.id.video_back;
            ConstraintLayout videoBack = ViewBindings.findChildViewById(rootView, id);
            if (videoBack == null) {
                break missingId;
            }

            id = R.id.video_subtitle;
            AppCompatTextView videoSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (videoSubtitle == null) {
                break missingId;
            }

            id = R.id.video_title;
            AppCompatTextView videoTitle = ViewBindings.findChildViewById(rootView, id);
            if (videoTitle == null) {
                break missingId;
            }

            id = R.id.wall;
            MaterialCardView wall = ViewBindings.findChildViewById(rootView, id);
            if (wall == null) {
                break missingId;
            }

            id = R.id.wall_back;
            ConstraintLayout wallBack = ViewBindings.findChildViewById(rootView, id);
            if (wallBack == null) {
                break missingId;
            }

            id = R.id.wall_subtitle;
            AppCompatTextView wallSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (wallSubtitle == null) {
                break missingId;
            }

            id = R.id.wall_title;
            AppCompatTextView wallTitle = ViewBindings.findChildViewById(rootView, id);
            if (wallTitle == null) {
                break missingId;
            }

            // These four are checked exactly like the views before them. A tree holding only
            // toolbar, ctl, group and theme would still fail, on R.id.game, because that lookup
            // runs first.
            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.ctl;
            SubtitleCollapsingToolbarLayout ctl = ViewBindings.findChildViewById(rootView, id);
            if (ctl == null) {
                break missingId;
            }

            id = R.id.group;
            MaterialCardView group = ViewBindings.findChildViewById(rootView, id);
            if (group == null) {
                break missingId;
            }

            id = R.id.theme;
            SwitchMaterial theme = ViewBindings.findChildViewById(rootView, id);
            if (theme == null) {
                break missingId;
            }

            // Reached only when every lookup returned non-null. The cast is the last step that can
            // fail, and it does so when the root is not a CoordinatorLayout.
            return new FragmentHomeThreeBinding((CoordinatorLayout) rootView, game, gameBack,
                    gameBottom, gameSubtitle, gameTitle, head, headBack, headSubtitle, headTitle,
                    horoscope, horoscopeBack, horoscopeContent, horoscopeImage, horoscopeText,
                    horoscopeTitle, linear, music, musicArtist, musicBack, musicContent, musicIcon,
                    musicList, musicName, musicPlay, musicPlayIcon, musicSeekbar, musicSubtitle,
                    musicTitle, playBack, video, videoBack, videoSubtitle, videoTitle, wall, wallBack,
                    wallSubtitle, wallTitle, toolbar, ctl, group, theme);
        }
        // getResourceName turns the numeric id into its full package:type/entry name, so the error
        // shows which view was missing rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Reports the missing view as a NullPointerException whose message ends with that resource
        // name. No binding is returned, so callers never receive an object with only some of its
        // views looked up.
        throw new NullPointerException(StringLookup.decode("").concat(missingId));
    }
}
