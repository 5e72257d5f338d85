package com.syritec.model;

import g.d.j.z.c_2;

public class CMSResponse extends BaseModel {
    /**
     * Holds one CMSModel tagged "result", alongside the inherited BaseModel fields.
     */
    @c_2("result")
    CMSModel cms;

    public CMSModel getCms() {
        return cms;
    }

    public void setCms(CMSModel cms) {
        this.cms = cms;
    }
}
