package app.analytics.events;

import com.adobe.marketing.mobile.C_2;
import com.adobe.marketing.mobile.W_2;
import com.adobe.marketing.mobile.edge.identity.k_2;
import com.adobe.marketing.mobile.edge.identity.l_2;

import corelog.Log2;

import java.util.ArrayList;

/**
 * Dispatches a remove-identity event for every identity item in the "uid" and "epclid" namespaces.
 */
public final class IdentityRemover implements com.adobe.marketing.mobile.a_2 {
  @Override
  public void call(Object value) {
      l_2 identityMap = (l_2) value;
      // Only these two namespaces are cleared. Identities under any other namespace are left as
      // they are.
      String[] namespaces = new String[]{"uid", "epclid"};

      for (String namespace : namespaces) {
         // A null map sends no events.
         if (identityMap != null) {
            for (k_2 item : (ArrayList<k_2>) identityMap.e(namespace)) {
               if (com.adobe.marketing.mobile.util.l_2.a(namespace)) {
                  Log2.debug("EdgeIdentity", "Identity", "Unable to removeIdentity, namespace is null or empty");
               } else if (item == null) {
                  Log2.debug("EdgeIdentity", "Identity", "Unable to removeIdentity, IdentityItem is null");
               } else {
                  // Each item gets its own removal event holding just that one item.
                  l_2 removalMap = new l_2();
                  removalMap.a(item, namespace, false);
                  C_2.a_2 eventBuilder = new C_2.a_2("Edge Identity Remove Identities", "com.adobe.eventType.edgeIdentity", "com.adobe.eventSource.removeIdentity", null);
                  eventBuilder.d(removalMap.c(false));
                  W_2.a(eventBuilder.a());
               }
            }
         }
      }

   }
}
