package app.analytics.events;

import com.adobe.marketing.mobile.AdobeCallback;
import com.adobe.marketing.mobile.edge.identity.Identity;
import com.adobe.marketing.mobile.edge.identity.IdentityItem;
import com.adobe.marketing.mobile.edge.identity.IdentityMap;

/**
 * Dispatches a remove-identity event for every identity item in the "uid" and "epclid" namespaces.
 */
public final class IdentityRemover implements AdobeCallback<IdentityMap> {
  @Override
  public void call(IdentityMap identityMap) {
      // Only these two namespaces are cleared. Identities under any other namespace are left as
      // they are.
      String[] namespaces = new String[]{"uid", "epclid"};

      for (String namespace : namespaces) {
         // A null map sends no events.
         if (identityMap != null) {
            for (IdentityItem item : identityMap.getIdentityItemsForNamespace(namespace)) {
               // Each item is removed on its own.
               Identity.removeIdentity(item, namespace);
            }
         }
      }

   }
}
