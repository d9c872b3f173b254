/*
 * Holds the end screen's arguments in one string-keyed map, with typed getters that cast and unbox
 * each entry. fromBundle reads them from an Android Bundle. It fills defaults for optional keys
 * and throws IllegalArgumentException when a required key is missing, and toBundle writes them
 * back the same way. The nested Builder fills its own map from code, and build copies that map
 * into a new instance. equals, hashCode and toString all read the same map layout through the
 * getters.
 */
package app.fragment;

import android.os.Bundle;

import java.util.HashMap;

public class EndFragmentArgs {
    /**
     * Keys are the seven argument names, and each key's value is a String, Integer or Boolean;
     * every typed getter casts on that pairing.
     */
    public final HashMap args;

    public EndFragmentArgs() {
        this.args = new HashMap();
    }

    /**
     * Copies the entries into a fresh map, so later puts on the source map, such as further
     * Builder setter calls, do not reach this instance.
     */
    public EndFragmentArgs(HashMap hashMap) {
        HashMap hashMap2 = new HashMap();
        this.args = hashMap2;
        hashMap2.putAll(hashMap);
    }

    /**
     * The result always holds all seven keys, so every getter works on it. displayTitle and
     * hintTitle may hold null, because only their presence is checked.
     */
    public static EndFragmentArgs fromBundle(Bundle bundle) {
        EndFragmentArgs endFragmentArgs = new EndFragmentArgs();
        // Sets the loader the Bundle uses when it unparcels its contents; this happens before any
        // value is read.
        bundle.setClassLoader(EndFragmentArgs.class.getClassLoader());
        // A backTitle that is present must be non-null; an absent one becomes "Junk Clean", the
        // same default that toBundle writes.
        if (bundle.containsKey("backTitle")) {
            String backTitle = bundle.getString("backTitle");
            if (backTitle != null) {
                endFragmentArgs.args.put("backTitle", backTitle);
            } else {
                throw new IllegalArgumentException("Argument \"backTitle\" is marked as non-null but was passed a null value.");
            }
        } else {
            endFragmentArgs.args.put("backTitle", "Junk Clean");
        }
        // Required keys are checked in order, so a Bundle missing both reports only displayTitle.
        if (!bundle.containsKey("displayTitle")) {
            throw new IllegalArgumentException("Required argument \"displayTitle\" is missing and does not have an android:defaultValue");
        }
        String displayTitle = bundle.getString("displayTitle");
        endFragmentArgs.args.put("displayTitle", displayTitle);
        if (!bundle.containsKey("hintTitle")) {
            throw new IllegalArgumentException("Required argument \"hintTitle\" is missing and does not have an android:defaultValue");
        }
        String hintTitle = bundle.getString("hintTitle");
        endFragmentArgs.args.put("hintTitle", hintTitle);
        // Missing ints become -1. For example, a Bundle with only the three titles yields iconRes,
        // pageBackground and action of -1 and isFromPostConnect false.
        if (bundle.containsKey("iconRes")) {
            int iconRes = bundle.getInt("iconRes");
            endFragmentArgs.args.put("iconRes", Integer.valueOf(iconRes));
        } else {
            endFragmentArgs.args.put("iconRes", -1);
        }
        if (bundle.containsKey("pageBackground")) {
            int pageBackground = bundle.getInt("pageBackground");
            endFragmentArgs.args.put("pageBackground", Integer.valueOf(pageBackground));
        } else {
            endFragmentArgs.args.put("pageBackground", -1);
        }
        if (bundle.containsKey("isFromPostConnect")) {
            boolean isFromPostConnect = bundle.getBoolean("isFromPostConnect");
            endFragmentArgs.args.put("isFromPostConnect", Boolean.valueOf(isFromPostConnect));
        } else {
            endFragmentArgs.args.put("isFromPostConnect", Boolean.FALSE);
        }
        if (bundle.containsKey("action")) {
            int action = bundle.getInt("action");
            endFragmentArgs.args.put("action", Integer.valueOf(action));
        } else {
            endFragmentArgs.args.put("action", -1);
        }
        return endFragmentArgs;
    }

    /**
     * Unboxes the stored Integer. If the key is absent, get returns null and unboxing throws
     * NullPointerException, so the int and boolean getters need their key present.
     */
    public int getAction() {
        return ((Integer) this.args.get("action")).intValue();
    }

    public String getBackTitle() {
        return (String) this.args.get("backTitle");
    }

    public String getDisplayTitle() {
        return (String) this.args.get("displayTitle");
    }

    public String getHintTitle() {
        return (String) this.args.get("hintTitle");
    }

    public int getIconRes() {
        return ((Integer) this.args.get("iconRes")).intValue();
    }

    public int getPageBackground() {
        return ((Integer) this.args.get("pageBackground")).intValue();
    }

    public boolean isFromPostConnect() {
        return ((Boolean) this.args.get("isFromPostConnect")).booleanValue();
    }

    /**
     * Optional keys are always written, using the stored value or the same default fromBundle
     * applies. A Bundle read by fromBundle therefore comes back with the same keys and values.
     */
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.args.containsKey("backTitle")) {
            bundle.putString("backTitle", (String) this.args.get("backTitle"));
        } else {
            bundle.putString("backTitle", "Junk Clean");
        }
        // The two required titles are written only when present; a Bundle built without them is
        // one that fromBundle rejects.
        if (this.args.containsKey("displayTitle")) {
            bundle.putString("displayTitle", (String) this.args.get("displayTitle"));
        }
        if (this.args.containsKey("hintTitle")) {
            bundle.putString("hintTitle", (String) this.args.get("hintTitle"));
        }
        if (this.args.containsKey("iconRes")) {
            bundle.putInt("iconRes", ((Integer) this.args.get("iconRes")).intValue());
        } else {
            bundle.putInt("iconRes", -1);
        }
        if (this.args.containsKey("pageBackground")) {
            bundle.putInt("pageBackground", ((Integer) this.args.get("pageBackground")).intValue());
        } else {
            bundle.putInt("pageBackground", -1);
        }
        if (this.args.containsKey("isFromPostConnect")) {
            bundle.putBoolean("isFromPostConnect", ((Boolean) this.args.get("isFromPostConnect")).booleanValue());
        } else {
            bundle.putBoolean("isFromPostConnect", false);
        }
        if (this.args.containsKey("action")) {
            bundle.putInt("action", ((Integer) this.args.get("action")).intValue());
        } else {
            bundle.putInt("action", -1);
        }
        return bundle;
    }

    /**
     * Checks key presence and then value for each of the seven keys in turn, and the first
     * difference returns false; titles are compared null-safely.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || EndFragmentArgs.class != obj.getClass()) {
            return false;
        }
        EndFragmentArgs endFragmentArgs = (EndFragmentArgs) obj;
        if (this.args.containsKey("backTitle") != endFragmentArgs.args.containsKey("backTitle")) {
            return false;
        }
        if (getBackTitle() != null ? !getBackTitle().equals(endFragmentArgs.getBackTitle()) : endFragmentArgs.getBackTitle() != null) {
            return false;
        }
        if (this.args.containsKey("displayTitle") != endFragmentArgs.args.containsKey("displayTitle")) {
            return false;
        }
        if (getDisplayTitle() != null ? !getDisplayTitle().equals(endFragmentArgs.getDisplayTitle()) : endFragmentArgs.getDisplayTitle() != null) {
            return false;
        }
        if (this.args.containsKey("hintTitle") != endFragmentArgs.args.containsKey("hintTitle")) {
            return false;
        }
        if (getHintTitle() != null ? !getHintTitle().equals(endFragmentArgs.getHintTitle()) : endFragmentArgs.getHintTitle() != null) {
            return false;
        }
        if (this.args.containsKey("iconRes") != endFragmentArgs.args.containsKey("iconRes")) {
            return false;
        }
        if (getIconRes() != endFragmentArgs.getIconRes()) {
            return false;
        }
        if (this.args.containsKey("pageBackground") != endFragmentArgs.args.containsKey("pageBackground")) {
            return false;
        }
        if (getPageBackground() != endFragmentArgs.getPageBackground()) {
            return false;
        }
        if (this.args.containsKey("isFromPostConnect") != endFragmentArgs.args.containsKey("isFromPostConnect")) {
            return false;
        }
        if (isFromPostConnect() != endFragmentArgs.isFromPostConnect()) {
            return false;
        }
        if (this.args.containsKey("action") != endFragmentArgs.args.containsKey("action")) {
            return false;
        }
        return getAction() == endFragmentArgs.getAction();
    }

    /**
     * Folds the seven values with the usual 31 multiplier, in int arithmetic that may wrap. Equal
     * instances hold equal values and so hash alike. Because it calls every getter, all int and
     * boolean keys must be present.
     */
    @Override
    public int hashCode() {
        return (((((((((((((getBackTitle() != null ? getBackTitle().hashCode() : 0) + 31) * 31) + (getDisplayTitle() != null ? getDisplayTitle().hashCode() : 0)) * 31) + (getHintTitle() != null ? getHintTitle().hashCode() : 0)) * 31) + getIconRes()) * 31) + getPageBackground()) * 31) + (isFromPostConnect() ? 1 : 0)) * 31) + getAction();
    }

    /**
     * With only defaults and both titles null, the string ends "iconRes=-1, pageBackground=-1,
     * isFromPostConnect=false, action=-1}".
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("EndFragmentArgs{backTitle=");
        builder.append(getBackTitle());
        builder.append(", displayTitle=");
        builder.append(getDisplayTitle());
        builder.append(", hintTitle=");
        builder.append(getHintTitle());
        builder.append(", iconRes=");
        builder.append(getIconRes());
        builder.append(", pageBackground=");
        builder.append(getPageBackground());
        builder.append(", isFromPostConnect=");
        builder.append(isFromPostConnect());
        builder.append(", action=");
        builder.append(getAction());
        builder.append("}");
        return builder.toString();
    }

    /**
     * Builds the arguments the way the nav graph names them: displayTitle, hintTitle and backTitle
     * always, iconRes and action when given; backTitle must not be null.
     */
    public static final class Builder {
        /**
         * Kept apart from any built instance, because build passes it to the copying constructor.
         */
        private final HashMap args = new HashMap();

        /**
         * displayTitle and hintTitle go in unchecked and may be null. This Builder never sets
         * pageBackground or isFromPostConnect, so the built args lack those keys.
         */
        public Builder(String displayTitle, String hintTitle, String backTitle) {
            this.args.put("displayTitle", displayTitle);
            this.args.put("hintTitle", hintTitle);
            if (backTitle == null) {
                throw new IllegalArgumentException("Argument \"backTitle\" is marked as non-null but was passed a null value.");
            }
            this.args.put("backTitle", backTitle);
        }

        /**
         * Runs the three-argument checks first, then adds iconRes and action as autoboxed
         * Integers.
         */
        public Builder(String displayTitle, String hintTitle, String backTitle, int iconRes, int action) {
            this(displayTitle, hintTitle, backTitle);
            this.args.put("iconRes", iconRes);
            this.args.put("action", action);
        }

        /**
         * Each call returns a new instance with its own copy, so one Builder can produce several
         * independent argument sets.
         */
        public EndFragmentArgs build() {
            return new EndFragmentArgs(this.args);
        }

        /**
         * Each setter overwrites its entry and returns this for chaining; none of them checks for
         * null.
         */
        public Builder setDisplayTitle(String displayTitle) {
            this.args.put("displayTitle", displayTitle);
            return this;
        }

        public Builder setHintTitle(String hintTitle) {
            this.args.put("hintTitle", hintTitle);
            return this;
        }

        public Builder setIconRes(int iconRes) {
            this.args.put("iconRes", iconRes);
            return this;
        }

        public Builder setAction(int action) {
            this.args.put("action", action);
            return this;
        }
    }
}
