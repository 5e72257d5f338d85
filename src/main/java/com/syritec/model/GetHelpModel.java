/*
 * Describes one help entry from the help reply, with every field, including the id and both
 * timestamps, held as a string, so no numeric or date parsing happens here. It is Serializable so
 * that entries, and the HelpModel list holding them, can pass through Java serialization.
 */
package com.syritec.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GetHelpModel implements Serializable {

    @Expose
    @SerializedName("iGetHelpId")
    private String helpId;

    @Expose
    @SerializedName("vIssue")
    private String issue;

    @Expose
    @SerializedName("eStatus")
    private String status;

    @Expose
    @SerializedName("eDelete")
    private String deleteFlag;

    /**
     * The timestamps stay as raw strings; a JSON number here is stored as its decimal text, and
     * any conversion to a date is left to callers.
     */
    @Expose
    @SerializedName("iCreatedAt")
    private String createdAt;

    @Expose
    @SerializedName("iUpdatedAt")
    private String updatedAt;

    public String getDeleteFlag() {
        return deleteFlag;
    }

    public String getStatus() {
        return status;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getHelpId() {
        return helpId;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public String getIssue() {
        return issue;
    }

    public void setDeleteFlag(String deleteFlag) {
        this.deleteFlag = deleteFlag;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setHelpId(String helpId) {
        this.helpId = helpId;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setIssue(String issue) {
        this.issue = issue;
    }
}
