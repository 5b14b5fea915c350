/*
 * Holds one body-composition measurement as text fields, with a getter and a setter for each field
 * and no logic of its own. Every value is a String, including ones that read as numbers, so
 * callers that compute or compare must parse first and handle null or non-numeric text themselves.
 * No constructor is declared, so the implicit no-argument one leaves every field null until a
 * setter runs. Setters store whatever they receive without checks.
 */
package com.example.administrator.yiqilianyogaapplication.bean;

public class MeasureBodyFatBean {

    /**
     * sinew_left_arm:左上肢肌肉,sinew_left_leg:左下肢肌肉,sinew_right_arm:右上肢肌肉,sinew_right_leg:右下肢肌肉,sinew_trunk:躯干肌肉
     * bodyfat_left_arm:左上肢脂肪,bodyfat_left_leg:左下肢脂肪,bodyfat_right_arm:右上肢脂肪,bodyfat_right_leg:右下肢脂肪,bodyfat_trunk:躯干脂肪
     */

    private String id;
    /**
     * user_id links the record to a user. equals is not overridden, so two records with the same
     * id and user_id are still unequal objects.
     */
    private String user_id;
    /**
     * bmi and bmi_note are separate fields, and nothing keeps the note in step with the number.
     * Setting one leaves the other as it was.
     */
    private String bmi;
    private String bmi_note;
    private String bmr;
    private String bodyfat;
    private String body_age;
    private String bone;
    private String lbm;
    private String muscle;
    /**
     * muscleMass is a separate field from muscle. Setting one never changes the other, and each
     * has its own accessor pair.
     */
    private String muscleMass;
    private String protein;
    /**
     * score is text, so ordering records with String.compareTo is lexical. For example, "9" sorts
     * after "10", so parse to a number before ranking scores.
     */
    private String score;
    private String sinew;
    private String subfat;
    private String visfat;
    private String water;
    private String weight;
    /**
     * stime and status are stored exactly as received, with no parsing or format check.
     */
    private String stime;
    private String status;
    /**
     * These five sinew fields and the five bodyfat fields below split the whole-body sinew and
     * bodyfat values by segment. Nothing here sums the segments or checks them against the totals.
     */
    private String sinew_left_arm;
    private String sinew_left_leg;
    private String sinew_right_arm;
    private String sinew_right_leg;
    private String sinew_trunk;

    private String bodyfat_left_arm;
    private String bodyfat_left_leg;
    private String bodyfat_right_arm;
    private String bodyfat_right_leg;
    private String bodyfat_trunk;

    /**
     * Each getter returns the stored reference as is. Because String is immutable, a caller cannot
     * change the bean through the returned value.
     */
    public String getId() {
        return id;
    }

    /**
     * Each setter overwrites the field unconditionally. Null is accepted and is what the matching
     * getter then returns.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getBmi_note() {
        return bmi_note;
    }

    public void setBmi_note(String bmi_note) {
        this.bmi_note = bmi_note;
    }

    public String getStime() {
        return stime;
    }

    public void setStime(String stime) {
        this.stime = stime;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getBmi() {
        return bmi;
    }

    public void setBmi(String bmi) {
        this.bmi = bmi;
    }

    public String getBmr() {
        return bmr;
    }

    public void setBmr(String bmr) {
        this.bmr = bmr;
    }

    public String getBody_age() {
        return body_age;
    }

    public void setBody_age(String body_age) {
        this.body_age = body_age;
    }

    public String getBodyfat() {
        return bodyfat;
    }

    public void setBodyfat(String bodyfat) {
        this.bodyfat = bodyfat;
    }

    /**
     * Each of the five bodyfat segment getters returns null if its setter was never called.
     */
    public String getBodyfat_left_arm() {
        return bodyfat_left_arm;
    }

    public void setBodyfat_left_arm(String bodyfat_left_arm) {
        this.bodyfat_left_arm = bodyfat_left_arm;
    }

    public String getBodyfat_left_leg() {
        return bodyfat_left_leg;
    }

    public void setBodyfat_left_leg(String bodyfat_left_leg) {
        this.bodyfat_left_leg = bodyfat_left_leg;
    }

    public String getBodyfat_right_arm() {
        return bodyfat_right_arm;
    }

    public void setBodyfat_right_arm(String bodyfat_right_arm) {
        this.bodyfat_right_arm = bodyfat_right_arm;
    }

    public String getBodyfat_right_leg() {
        return bodyfat_right_leg;
    }

    public void setBodyfat_right_leg(String bodyfat_right_leg) {
        this.bodyfat_right_leg = bodyfat_right_leg;
    }

    public String getBodyfat_trunk() {
        return bodyfat_trunk;
    }

    public void setBodyfat_trunk(String bodyfat_trunk) {
        this.bodyfat_trunk = bodyfat_trunk;
    }

    public String getBone() {
        return bone;
    }

    public void setBone(String bone) {
        this.bone = bone;
    }

    public String getLbm() {
        return lbm;
    }

    public void setLbm(String lbm) {
        this.lbm = lbm;
    }

    public String getMuscle() {
        return muscle;
    }

    public void setMuscle(String muscle) {
        this.muscle = muscle;
    }

    public String getProtein() {
        return protein;
    }

    public void setProtein(String protein) {
        this.protein = protein;
    }

    public String getSinew() {
        return sinew;
    }

    public void setSinew(String sinew) {
        this.sinew = sinew;
    }

    public String getSubfat() {
        return subfat;
    }

    public void setSubfat(String subfat) {
        this.subfat = subfat;
    }

    public String getVisfat() {
        return visfat;
    }

    public void setVisfat(String visfat) {
        this.visfat = visfat;
    }

    public String getWater() {
        return water;
    }

    public void setWater(String water) {
        this.water = water;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    /**
     * The sinew segment accessors follow the same pattern: a plain read and write with no range or
     * format check.
     */
    public String getSinew_left_arm() {
        return sinew_left_arm;
    }

    public void setSinew_left_arm(String sinew_left_arm) {
        this.sinew_left_arm = sinew_left_arm;
    }

    public String getSinew_left_leg() {
        return sinew_left_leg;
    }

    public void setSinew_left_leg(String sinew_left_leg) {
        this.sinew_left_leg = sinew_left_leg;
    }

    public String getSinew_right_arm() {
        return sinew_right_arm;
    }

    public void setSinew_right_arm(String sinew_right_arm) {
        this.sinew_right_arm = sinew_right_arm;
    }

    public String getSinew_right_leg() {
        return sinew_right_leg;
    }

    public void setSinew_right_leg(String sinew_right_leg) {
        this.sinew_right_leg = sinew_right_leg;
    }

    public String getSinew_trunk() {
        return sinew_trunk;
    }

    public void setSinew_trunk(String sinew_trunk) {
        this.sinew_trunk = sinew_trunk;
    }

    public String getMuscleMass() {
        return muscleMass;
    }

    public void setMuscleMass(String muscleMass) {
        this.muscleMass = muscleMass;
    }

    /**
     * Returns the raw score text, which is null if it was never set.
     */
    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }
}
