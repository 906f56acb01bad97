/*
 * Implemented for PrivilegeUserPresenter; its shared callback calls these along with NetCallback's
 * begin and finish.
 */
package privilegeuser;

import com.yy.base.model.materialMo.PrivilegeUserDetailResponse;

import common.NetCallback;

/**
 * Receives the user detail of the material app type: the answer, the server's refusal (onCodeError) or no
 * answer at all (onCodeFail).
 */
public interface PrivilegeUserView extends NetCallback {
    void handlePrivilegeDetail(PrivilegeUserDetailResponse response);

    void onCodeError(String errorMessage);

    void onCodeFail(String errorMessage);
}
