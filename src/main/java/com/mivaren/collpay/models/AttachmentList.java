/*
 * Holds the sixteen string fields of one attachment record, with a getter and setter per field and
 * a toString that lists them all. Because it implements Serializable, an instance can be put into
 * an Intent extra or a Bundle.
 */
package com.mivaren.collpay.models;

import java.io.Serializable;

/**
 * No constructor is declared, so the default one leaves every field null until its setter runs.
 */
public class AttachmentList implements Serializable {
    /**
     * Field names keep their mixed casing and underscores, and each accessor repeats its field's
     * name exactly, as with File_Ext and getFile_Ext.
     */
    private String File_Ext;

    private String Manager_Name;

    private String Type;

    private String userid;

    private String attachment;

    private String date;

    private String period;

    private String file_type;

    private String edit_temp;

    private String rid;

    private String ID;

    private String filename;

    private String GUID;

    private String attachmentData;

    private String attach_ID;

    private String Vou_Sr_No;

    public String getFile_Ext ()
    {
        return File_Ext;
    }

    public void setFile_Ext (String File_Ext)
    {
        this.File_Ext = File_Ext;
    }

    public String getManager_Name ()
    {
        return Manager_Name;
    }

    public void setManager_Name (String Manager_Name)
    {
        this.Manager_Name = Manager_Name;
    }

    public String getType ()
    {
        return Type;
    }

    public void setType (String Type)
    {
        this.Type = Type;
    }

    public String getUserid ()
    {
        return userid;
    }

    public void setUserid (String userid)
    {
        this.userid = userid;
    }

    public String getAttachment ()
    {
        return attachment;
    }

    public void setAttachment (String attachment)
    {
        this.attachment = attachment;
    }

    public String getDate ()
    {
        return date;
    }

    public void setDate (String date)
    {
        this.date = date;
    }

    public String getPeriod ()
    {
        return period;
    }

    public void setPeriod (String period)
    {
        this.period = period;
    }

    public String getFile_type ()
    {
        return file_type;
    }

    public void setFile_type (String file_type)
    {
        this.file_type = file_type;
    }

    public String getEdit_temp ()
    {
        return edit_temp;
    }

    public void setEdit_temp (String edit_temp)
    {
        this.edit_temp = edit_temp;
    }

    public String getRid ()
    {
        return rid;
    }

    public void setRid (String rid)
    {
        this.rid = rid;
    }

    public String getID ()
    {
        return ID;
    }

    public void setID (String ID)
    {
        this.ID = ID;
    }

    public String getFilename ()
    {
        return filename;
    }

    public void setFilename (String filename)
    {
        this.filename = filename;
    }

    public String getGUID ()
    {
        return GUID;
    }

    public void setGUID (String GUID)
    {
        this.GUID = GUID;
    }

    public String getAttachmentData ()
    {
        return attachmentData;
    }

    public void setAttachmentData (String attachmentData)
    {
        this.attachmentData = attachmentData;
    }

    public String getAttach_ID ()
    {
        return attach_ID;
    }

    public void setAttach_ID (String attach_ID)
    {
        this.attach_ID = attach_ID;
    }

    public String getVou_Sr_No ()
    {
        return Vou_Sr_No;
    }

    public void setVou_Sr_No (String Vou_Sr_No)
    {
        this.Vou_Sr_No = Vou_Sr_No;
    }

    /**
     * Fields are listed in a fixed order that starts with GUID and differs from declaration order,
     * and any null field prints as "null". A fresh instance gives "ClassPojo [GUID = null,
     * Manager_Name = null, ...]". The "ClassPojo" prefix is fixed text.
     */
    @Override
    public String toString()
    {
        return "ClassPojo [GUID = "+GUID+", Manager_Name = "+Manager_Name+", Type = "+Type+", userid = "+userid+", attachment = "+attachment+", date = "+date+", period = "+period+", file_type = "+file_type+", edit_temp = "+edit_temp+", rid = "+rid+", ID = "+ID+", File_Ext = "+File_Ext+", filename = "+filename+", attachmentData = "+attachmentData+", attach_ID = "+attach_ID+", Vou_Sr_No = "+Vou_Sr_No+"]";
    }
}
