/* Stand-in for the body-fat scale SDK's QNUser (com.qn.device.out), which no registry serves: only the members QNBleApi and the app call. */
package com.qn.device.out;

import android.os.Parcel;
import android.os.Parcelable;

import com.qingniu.scale.model.BleUser;
import com.qn.device.constant.UserGoal;
import com.qn.device.constant.UserShape;

import java.util.Date;

/**
 * The person being measured. It travels between screens as a Parcelable extra.
 */
public class QNUser implements Parcelable {

    private String userId;
    private int height;
    private String gender;
    private Date birthDay;
    private int athleteType;
    private UserShape userShape = UserShape.SHAPE_NONE;
    private UserGoal userGoal = UserGoal.GOAL_NONE;
    private double clothesWeight;
    private int index;
    private int secret;
    private QNIndicateConfig indicateConfig;

    public QNUser() {
    }

    public QNUser build(String userId, int height, String gender, Date birthDay, int athleteType,
                        UserShape userShape, UserGoal userGoal, double clothesWeight,
                        int index, int secret, QNIndicateConfig indicateConfig) {
        this.userId = userId;
        this.height = height;
        this.gender = gender;
        this.birthDay = birthDay;
        this.athleteType = athleteType;
        this.userShape = userShape;
        this.userGoal = userGoal;
        this.clothesWeight = clothesWeight;
        this.index = index;
        this.secret = secret;
        this.indicateConfig = indicateConfig;
        return this;
    }

    /**
     * Returns null when the user's gender is neither "male" nor "female".
     */
    public BleUser toBleUser(QNUser user) {
        if (user == null || !("male".equals(user.gender) || "female".equals(user.gender))) {
            return null;
        }
        BleUser bleUser = new BleUser();
        bleUser.setHeight(user.height);
        bleUser.setGender("male".equals(user.gender) ? 1 : 0);
        bleUser.setBirthday(user.birthDay);
        bleUser.setAthleteType(user.athleteType);
        bleUser.setUserIndex(user.index);
        bleUser.setUserKey(user.secret);
        return bleUser;
    }

    public void fromBleUser(BleUser bleUser) {
        height = bleUser.getHeight();
        gender = bleUser.getGender() == 1 ? "male" : "female";
        birthDay = bleUser.getBirthday();
        athleteType = bleUser.getAthleteType();
        index = bleUser.getUserIndex();
        secret = bleUser.getUserKey();
    }

    public String getUserId() {
        return userId;
    }

    public int getHeight() {
        return height;
    }

    public String getGender() {
        return gender;
    }

    public Date getBirthDay() {
        return birthDay;
    }

    public UserShape getUserShape() {
        return userShape;
    }

    public UserGoal getUserGoal() {
        return userGoal;
    }

    public int getIndex() {
        return index;
    }

    public int getSecret() {
        return secret;
    }

    // No personal algorithm, fat switch or hidden indicator is set through the members this app
    // calls, so these report "not set".
    public int getSelfhood() {
        return 0;
    }

    public boolean isSelfhoodValid() {
        return false;
    }

    public boolean isMeasureFat() {
        return false;
    }

    public boolean isIndicateDis() {
        return false;
    }

    protected QNUser(Parcel in) {
        userId = in.readString();
        height = in.readInt();
        gender = in.readString();
        long birth = in.readLong();
        birthDay = birth == -1 ? null : new Date(birth);
        athleteType = in.readInt();
        userShape = UserShape.valueOf(in.readString());
        userGoal = UserGoal.valueOf(in.readString());
        clothesWeight = in.readDouble();
        index = in.readInt();
        secret = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userId);
        dest.writeInt(height);
        dest.writeString(gender);
        dest.writeLong(birthDay == null ? -1 : birthDay.getTime());
        dest.writeInt(athleteType);
        dest.writeString(userShape.name());
        dest.writeString(userGoal.name());
        dest.writeDouble(clothesWeight);
        dest.writeInt(index);
        dest.writeInt(secret);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<QNUser> CREATOR = new Creator<QNUser>() {
        @Override
        public QNUser createFromParcel(Parcel in) {
            return new QNUser(in);
        }

        @Override
        public QNUser[] newArray(int size) {
            return new QNUser[size];
        }
    };
}
