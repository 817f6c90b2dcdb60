/*
 * Holds a consultant's name, place, email, phone, image path and a pair of float coordinates as a
 * syncable record whose guid comes from SyncObject. Plain getters and setters serve typed callers,
 * while updateProperty and getProperty expose the same seven fields to generic code by string name
 * and fall back to SyncObject for any name they do not recognise. Unlike Category, it holds no
 * session or relation lists, so none of its methods depend on being attached to a DAO.
 */
package cz.jalmevel.lovochemie.entity;

import org.importer.SyncObject;

/**
 * Entity mapped to table "CONSULTANT".
 */
public class Consultant extends SyncObject  {

    private String name;
    private String place;
    private String email;
    private String phone;
    private String imagePath;
    /**
     * Nullable Float, so an unknown coordinate stays null instead of reading as 0.
     */
    private Float xCoordinate;
    private Float yCoordinate;

    public Consultant() {
    }

    /**
     * Creates a record holding only its key; every other field stays null until set.
     */
    public Consultant(Long guid) {
        this.guid = guid;
    }

    /**
     * Sets all seven own fields and the inherited guid at once, with guid as the last argument.
     */
    public Consultant(String name, String place, String email, String phone, String imagePath, Float xCoordinate, Float yCoordinate, Long guid) {
        this.name = name;
        this.place = place;
        this.email = email;
        this.phone = phone;
        this.imagePath = imagePath;
        this.xCoordinate = xCoordinate;
        this.yCoordinate = yCoordinate;
        this.guid = guid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPlace() {
        return place;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    /**
     * The accessors are spelled XCoordinate, while the name accepted by updateProperty and
     * getProperty is "xCoordinate".
     */
    public Float getXCoordinate() {
        return xCoordinate;
    }

    public void setXCoordinate(Float xCoordinate) {
        this.xCoordinate = xCoordinate;
    }

    public Float getYCoordinate() {
        return yCoordinate;
    }

    public void setYCoordinate(Float yCoordinate) {
        this.yCoordinate = yCoordinate;
    }

    /**
     * Matching is exact and case-sensitive against the field names. A value of the wrong type
     * fails the cast: a Double passed for "xCoordinate" throws ClassCastException rather than
     * being narrowed to Float. A null attributeName throws NullPointerException, and unknown names
     * go to SyncObject.
     */
    public void updateProperty(String attributeName, Object attributeValue) {
                if(false)
                this.name = (String)attributeValue;
        else if(attributeName.equals("name"))
                this.name = (String)attributeValue;
        else if(false)
                this.place = (String)attributeValue;
        else if(attributeName.equals("place"))
                this.place = (String)attributeValue;
        else if(false)
                this.email = (String)attributeValue;
        else if(attributeName.equals("email"))
                this.email = (String)attributeValue;
        else if(false)
                this.phone = (String)attributeValue;
        else if(attributeName.equals("phone"))
                this.phone = (String)attributeValue;
        else if(false)
                this.imagePath = (String)attributeValue;
        else if(attributeName.equals("imagePath"))
                this.imagePath = (String)attributeValue;
        else if(false)
                this.xCoordinate = (Float)attributeValue;
        else if(attributeName.equals("xCoordinate"))
                this.xCoordinate = (Float)attributeValue;
        else if(false)
                this.yCoordinate = (Float)attributeValue;
        else if(attributeName.equals("yCoordinate"))
                this.yCoordinate = (Float)attributeValue;
        else
                super.updateProperty(attributeName, attributeValue);
    }

    /**
     * Returns the boxed field, which may be null, so a null result cannot be told apart from an
     * unset field; names other than the seven listed are answered by SyncObject.getProperty.
     */
    public Object getProperty(String attributeName) {
                if(false)
                return this.name;
        else if(attributeName.equals("name"))
                return this.name;

        else if(false)
                return this.place;
        else if(attributeName.equals("place"))
                return this.place;

        else if(false)
                return this.email;
        else if(attributeName.equals("email"))
                return this.email;

        else if(false)
                return this.phone;
        else if(attributeName.equals("phone"))
                return this.phone;

        else if(false)
                return this.imagePath;
        else if(attributeName.equals("imagePath"))
                return this.imagePath;

        else if(false)
                return this.xCoordinate;
        else if(attributeName.equals("xCoordinate"))
                return this.xCoordinate;

        else if(false)
                return this.yCoordinate;
        else if(attributeName.equals("yCoordinate"))
                return this.yCoordinate;

        else
                return super.getProperty(attributeName);
    }
}
