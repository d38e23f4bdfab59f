/*
 * Wraps a reply that carries a code, a message and a PolicyInfoObjModel payload. The no-argument
 * constructor starts msg as empty and obj as a new PolicyInfoObjModel, so neither is null, and the
 * setters keep it that way by rejecting null.
 */
package self.criticism.keight.entity;

import kotlin.jvm.internal.Intrinsics;

public final class PolicyInfoModel {
    private int code;
    private String msg;
    private PolicyInfoObjModel obj;

    public PolicyInfoModel() {
        this.msg = "";
        this.obj = new PolicyInfoObjModel();
    }

    public final int getCode() {
        return this.code;
    }

    public final String getMsg() {
        return this.msg;
    }

    public final PolicyInfoObjModel getObj() {
        return this.obj;
    }

    public final void setCode(int code) {
        this.code = code;
    }

    public final void setMsg(String msg) {
        Intrinsics.checkNotNullParameter(msg, "<set-?>");
        this.msg = msg;
    }

    public final void setObj(PolicyInfoObjModel obj) {
        Intrinsics.checkNotNullParameter(obj, "<set-?>");
        this.obj = obj;
    }

    @Override
    public String toString() {
        // msg is wrapped in single quotes, and obj is rendered through its own toString.
        return "PolicyInfoModel(code=" + this.code + ", msg='" + this.msg + "', obj=" + this.obj + ')';
    }
}
