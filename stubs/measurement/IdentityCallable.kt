// Stand-in for Google Play services measurement's internal callable (not served), run by
// app.util2.TransportUtilsKt.callWithClearedCallingIdentity.
package measurement

interface IdentityCallable<V> {
    fun zza(): V
}
