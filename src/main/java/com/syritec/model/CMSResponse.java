/*
 * Response envelope whose single result object is parsed into a CMSModel, alongside BaseModel's
 * shared status fields.
 */
package com.syritec.model;

import com.google.gson.annotations.SerializedName;

public class CMSResponse extends BaseModel {
    @SerializedName("result")
    CMSModel cms;

    public CMSModel getCms() {
        return cms;
    }

    public void setCms(CMSModel cms) {
        this.cms = cms;
    }
}
