/*
 * Uses ImpressionAdapter's behaviour as it is and adds no members.
 */
package ads;

import app.ads2.ImpressionAdapter;

public final class IronSourceDefaultListener extends ImpressionAdapter {
}
