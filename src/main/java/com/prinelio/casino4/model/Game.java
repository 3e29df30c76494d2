/*
 * A game entry with a name, a cost, drawable IDs for its open and locked previews, a code string
 * and a mutable unlocked flag; it is passed between activities as a Parcelable. equals and
 * hashCode use only the name, so two entries with the same name match whatever their cost or flag.
 */
package com.prinelio.casino4.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Game implements Parcelable {

    private final String name;
    private final int cost;
    private final int imageRes;
    private final int closedImageRes;
    private final String code;
    /**
     * Not written to the parcel, so a copy rebuilt from a parcel, such as the one PlayActivity
     * receives, starts with false.
     */
    private boolean unlocked;

    /**
     * Package-private, so only code in the model package such as GameCatalog can create entries;
     * unlocked starts false until setUnlocked is called.
     */
    Game(String name, int imageRes, int closedImageRes, int cost, String code) {
        this.name = name;
        this.imageRes = imageRes;
        this.closedImageRes = closedImageRes;
        this.cost = cost;
        this.code = code;
    }

    public String getName () {
        return name;
    }

    public void setUnlocked(boolean unlocked) {
        this.unlocked = unlocked;
    }

    public int getImageRes() {
        return imageRes;
    }

    public int getClosedImageRes() {
        return closedImageRes;
    }

    public int getCost() {
        return cost;
    }

    public String getCode() {
        return code;
    }

    public boolean isUnlocked() {
        return unlocked;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Game game = (Game) o;

        return name != null ? name.equals(game.name) : game.name == null;

    }

    @Override
    public int hashCode() {
        return name != null ? name.hashCode() : 0;
    }

    /**
     * Reads name, imageRes, closedImageRes, cost, code in the same order writeToParcel writes
     * them; changing one order without the other would put values in the wrong fields.
     */
    protected Game(Parcel in) {
        name = in.readString();
        imageRes = in.readInt();
        closedImageRes = in.readInt();
        cost = in.readInt();
        code = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeInt(imageRes);
        dest.writeInt(closedImageRes);
        dest.writeInt(cost);
        dest.writeString(code);
    }

    @Override
    public int describeContents() { return 0; }

    /**
     * Android looks up this CREATOR field by name when it unmarshals a Game.
     */
    public static final Creator<Game> CREATOR = new Creator<Game>() {
        @Override public Game createFromParcel(Parcel in) { return new Game(in); }
        @Override public Game[] newArray(int size) { return new Game[size]; }
    };

}
