/*
 * Function that turns one ActionItem into a TriangleActionList by copying twenty fields.
 */
package app.triangle.actions;

import actions.model.ActionItem;
import ca.callemex.triangle.triangle_action.network.model.TriangleActionList;

import java.util.function.Function;

public final class TriangleActionMapper implements Function {
    @Override
    public final Object apply(Object obj) {
        // The input must be an ActionItem; anything else throws ClassCastException.
        ActionItem actionItem = (ActionItem) obj;
        // Values are passed by position, so this order must match the TriangleActionList
        // constructor; swapping two values of the same type would still compile.
        return new TriangleActionList(actionItem.getActionStartDate(), actionItem.getActionEndDate(), actionItem.getRewardValue(), actionItem.getActionId(), actionItem.getStatus(), actionItem.getActionName(), actionItem.getActionIconUrlAvailable(), actionItem.getActionIconUrlComplete(), actionItem.getActionMarketingDescription(), actionItem.getActionType(), actionItem.getPopupName(), actionItem.getPopupHeader(), actionItem.getPopupBody(), actionItem.getPopupUrl(), actionItem.getPopupUrlName(), actionItem.getPopupImageUrl(), actionItem.getDeeplinkName(), actionItem.getDeeplinkUrl(), actionItem.getExternalUrlLink(), actionItem.getExternalUrlName());
    }
}
