/*
 * Reads only the cached login and makes no network call; a missing user, or any vip value but 1,
 * means not VIP.
 */
package membership;

import com.yy.base.model.vo.UserVo;
import com.yy.base.utils.AppState;

/**
 * The one VIP check: the stored login's user is VIP (vip 1) as the server last said.
 */
public class VipUtils {

    public static boolean isVip() {
        UserVo user = AppState.getLoginResponse().getUserVo();
        return user != null && user.getVip() == 1;
    }
}
