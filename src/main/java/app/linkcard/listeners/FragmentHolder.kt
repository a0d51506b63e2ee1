/*
 * Holds a single read-only reference to a LinkCardFragment.
 */
package app.linkcard.listeners

import ca.renlerix.retail.simplifiedregistration.link_card.LinkCardFragment

class FragmentHolder(val fragment: LinkCardFragment)
