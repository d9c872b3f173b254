/*
 * Binds the home screen layout: a ScrollView root holding feature cards, titles, icons, an ad
 * container and an entry image. bind looks up twenty-one children by ID in a fixed sequence, each
 * lookup nested inside the success of the one before. It passes all of them to the constructor,
 * which keeps only ten of them as fields. The first child that cannot be found ends the chain and
 * is named in the thrown exception.
 */
package app.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import binding.ViewFinder;

import com.booster.clean.fast.master.tool.R;

public final class HomeBinding {
    /**
     * The bound view itself, cast to ScrollView in bind.
     */
    @NonNull
    public final ScrollView root;

    /**
     * Card found under home_battery.
     */
    @NonNull
    public final CardView batteryCard;

    /**
     * Card found under home_clean_temp.
     */
    @NonNull
    public final CardView cleanCard;

    /**
     * Card found under home_large_file.
     */
    @NonNull
    public final CardView largeFileCard;


    /**
     * Text view found under home_main_title; home_main_subtitle is looked up but not kept.
     */
    @NonNull
    public final TextView mainTitle;

    /**
     * Frame found under home_native_ad_container.
     */
    @NonNull
    public final FrameLayout nativeAdContainer;

    /**
     * Card found under home_phone_booster.
     */
    @NonNull
    public final CardView boosterCard;

    /**
     * Image found under home_rotation.
     */
    @NonNull
    public final ImageView rotationIcon;

    /**
     * Card found under home_uninstall.
     */
    @NonNull
    public final CardView uninstallCard;

    /**
     * Card found under home_v.
     */
    @NonNull
    public final CardView versionCard;

    /**
     * Image found under tools_center_entry, which keeps its ID's name as a field.
     */
    @NonNull
    public final ImageView toolsCenterEntry;


    /**
     * The constructor takes twenty-two parameters but stores only the root and ten children;
     * boosterIc, boosterTitle, homeMainSubtitle, homePhoneAccelerate, homeSlogen, icBattery,
     * icClean, largeFileIc, largeFileTitle, uninstallIc and uninstallTitle must still be found by
     * bind, but none is kept.
     */
    public HomeBinding(@NonNull ScrollView root, @NonNull ImageView boosterIc, @NonNull TextView boosterTitle,
                        @NonNull CardView homeBattery, @NonNull CardView homeCleanTemp,
                        @NonNull CardView homeLargeFile, @NonNull TextView homeMainSubtitle,
                        @NonNull TextView homeMainTitle, @NonNull FrameLayout homeNativeAdContainer,
                        @NonNull ConstraintLayout homePhoneAccelerate, @NonNull CardView homePhoneBooster,
                        @NonNull ImageView homeRotation, @NonNull ImageView homeSlogen, @NonNull CardView homeUninstall,
                        @NonNull CardView homeV, @NonNull ImageView icBattery, @NonNull ImageView icClean,
                        @NonNull ImageView largeFileIc, @NonNull TextView largeFileTitle, @NonNull ImageView toolsCenterEntry,
                        @NonNull ImageView uninstallIc, @NonNull TextView uninstallTitle) {
        // The assignments below are the only mapping from IDs to field names, for example
        // home_clean_temp to cleanCard, home_phone_booster to boosterCard and home_v to
        // versionCard.
        this.root = root;
        this.batteryCard = homeBattery;
        this.cleanCard = homeCleanTemp;
        this.largeFileCard = homeLargeFile;
        this.mainTitle = homeMainTitle;
        this.nativeAdContainer = homeNativeAdContainer;
        this.boosterCard = homePhoneBooster;
        this.rotationIcon = homeRotation;
        this.uninstallCard = homeUninstall;
        this.versionCard = homeV;
        this.toolsCenterEntry = toolsCenterEntry;
    }

    /**
     * The result carries no NonNull annotation, yet bind never returns null: it either returns a
     * binding or throws.
     */
    public static HomeBinding bind(@NonNull View view) {
        // id is set to the ID about to be looked up before each lookup, so after any failed check
        // it still holds that ID for the message at the end; if home_main_title is missing, for
        // example, the first six lookups pass, id holds home_main_title and control falls through
        // to the throw.
        int id = R.id.booster_ic;
        // Each cast expects the child to have the named type; a child of another type throws
        // ClassCastException at the lookup that returns it.
        ImageView boosterIc = (ImageView) ViewFinder.findChildViewById(view, R.id.booster_ic);
        if (boosterIc != null) {
            id = R.id.booster_title;
            TextView boosterTitle = (TextView) ViewFinder.findChildViewById(view, R.id.booster_title);
            if (boosterTitle != null) {
                id = R.id.home_battery;
                CardView homeBattery = (CardView) ViewFinder.findChildViewById(view, R.id.home_battery);
                if (homeBattery != null) {
                    id = R.id.home_clean_temp;
                    CardView homeCleanTemp = (CardView) ViewFinder.findChildViewById(view, R.id.home_clean_temp);
                    if (homeCleanTemp != null) {
                        id = R.id.home_large_file;
                        CardView homeLargeFile = (CardView) ViewFinder.findChildViewById(view, R.id.home_large_file);
                        if (homeLargeFile != null) {
                            id = R.id.home_main_subtitle;
                            TextView homeMainSubtitle = (TextView) ViewFinder.findChildViewById(view, R.id.home_main_subtitle);
                            if (homeMainSubtitle != null) {
                                id = R.id.home_main_title;
                                TextView homeMainTitle = (TextView) ViewFinder.findChildViewById(view, R.id.home_main_title);
                                if (homeMainTitle != null) {
                                    id = R.id.home_native_ad_container;
                                    FrameLayout homeNativeAdContainer = (FrameLayout) ViewFinder.findChildViewById(view, R.id.home_native_ad_container);
                                    if (homeNativeAdContainer != null) {
                                        id = R.id.home_phone_accelerate;
                                        // This ConstraintLayout must be present for binding to
                                        // succeed, even though the constructor drops it.
                                        ConstraintLayout homePhoneAccelerate = (ConstraintLayout) ViewFinder.findChildViewById(view, R.id.home_phone_accelerate);
                                        if (homePhoneAccelerate != null) {
                                            id = R.id.home_phone_booster;
                                            CardView homePhoneBooster = (CardView) ViewFinder.findChildViewById(view, R.id.home_phone_booster);
                                            if (homePhoneBooster != null) {
                                                id = R.id.home_rotation;
                                                ImageView homeRotation = (ImageView) ViewFinder.findChildViewById(view, R.id.home_rotation);
                                                if (homeRotation != null) {
                                                    id = R.id.home_slogen;
                                                    ImageView homeSlogen = (ImageView) ViewFinder.findChildViewById(view, R.id.home_slogen);
                                                    if (homeSlogen != null) {
                                                        id = R.id.home_uninstall;
                                                        CardView homeUninstall = (CardView) ViewFinder.findChildViewById(view, R.id.home_uninstall);
                                                        if (homeUninstall != null) {
                                                            id = R.id.home_v;
                                                            CardView homeV = (CardView) ViewFinder.findChildViewById(view, R.id.home_v);
                                                            if (homeV != null) {
                                                                id = R.id.ic_battery;
                                                                ImageView icBattery = (ImageView) ViewFinder.findChildViewById(view, R.id.ic_battery);
                                                                if (icBattery != null) {
                                                                    id = R.id.ic_clean;
                                                                    ImageView icClean = (ImageView) ViewFinder.findChildViewById(view, R.id.ic_clean);
                                                                    if (icClean != null) {
                                                                        id = R.id.large_file_ic;
                                                                        ImageView largeFileIc = (ImageView) ViewFinder.findChildViewById(view, R.id.large_file_ic);
                                                                        if (largeFileIc != null) {
                                                                            id = R.id.large_file_title;
                                                                            TextView largeFileTitle = (TextView) ViewFinder.findChildViewById(view, R.id.large_file_title);
                                                                            if (largeFileTitle != null) {
                                                                                id = R.id.tools_center_entry;
                                                                                ImageView toolsCenterEntry = (ImageView) ViewFinder.findChildViewById(view, R.id.tools_center_entry);
                                                                                if (toolsCenterEntry != null) {
                                                                                    id = R.id.uninstall_ic;
                                                                                    ImageView uninstallIc = (ImageView) ViewFinder.findChildViewById(view, R.id.uninstall_ic);
                                                                                    if (uninstallIc != null) {
                                                                                        id = R.id.uninstall_title;
                                                                                        TextView uninstallTitle = (TextView) ViewFinder.findChildViewById(view, R.id.uninstall_title);
                                                                                        if (uninstallTitle != null) {
                                                                                            // Arguments must follow the constructor's parameter
                                                                                            // order exactly, because many neighbours share a
                                                                                            // type; swapping homeBattery and homeCleanTemp, both
                                                                                            // CardView, would still compile but swap the two
                                                                                            // cards.
                                                                                            return new HomeBinding((ScrollView) view, boosterIc, boosterTitle,
                                                                                                    homeBattery, homeCleanTemp, homeLargeFile,
                                                                                                    homeMainSubtitle, homeMainTitle, homeNativeAdContainer,
                                                                                                    homePhoneAccelerate, homePhoneBooster, homeRotation,
                                                                                                    homeSlogen, homeUninstall, homeV, icBattery, icClean,
                                                                                                    largeFileIc, largeFileTitle, toolsCenterEntry, uninstallIc,
                                                                                                    uninstallTitle);
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached whenever any lookup returns null; getResourceName turns id into the resource's
        // full name for the message and throws Resources.NotFoundException if the ID is unknown.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
