/*
 * Fluent builder that fills an m0_2 message held in its o1_2 base field b. Every mutator runs the
 * same guard, hands the cast b to one static m0_2 call and returns this for chaining. Readers such
 * as getEventCount, getParamAt and the list getters skip the guard and query b directly. Nested
 * items arrive either as ready h0_2, q0_2 or f0_2 values, or as MessageBuilder and ParamBuilder
 * instances whose g() result is cast before it is stored. Both constructors start from m0_2.x1().
 */
package measurement;

import com.google.android.gms.internal.measurement.f0_2;
import com.google.android.gms.internal.measurement.h0_2;
import com.google.android.gms.internal.measurement.m0_2;
import com.google.android.gms.internal.measurement.o1_2;
import com.google.android.gms.internal.measurement.q0_2;
import java.util.Collections;
import java.util.List;
import app.util2.FormatUtilsKt;

public final class EventParamsBuilder extends o1_2<m0_2, EventParamsBuilder> {
    /**
     * Starts from the message returned by m0_2.x1(); the FormatUtilsKt constructor further down
     * does the same.
     */
    public EventParamsBuilder() {
        super(m0_2.x1());
    }

    /**
     * Stores the h0_2 built by messageBuilder.g() at the given index via m0_2.I. The index is not
     * checked in this class, and a g() result of another type fails the cast with
     * ClassCastException.
     */
    public final EventParamsBuilder setEventAt(int index, MessageBuilder messageBuilder) {
        // Guard shared by every mutator: i() runs only on the first mutation after c becomes true,
        // then c is cleared, so later calls skip it until c is set again.
        if (this.c) {
            i();
            this.c = false;
        }
        m0_2.I((m0_2) this.b, index, (h0_2) messageBuilder.g());
        return this;
    }

    public final EventParamsBuilder setName(String name) {
        if (this.c) {
            i();
            this.c = false;
        }
        m0_2.d0((m0_2) this.b, name);
        return this;
    }

    public final EventParamsBuilder setOrigin(String origin) {
        if (this.c) {
            i();
            this.c = false;
        }
        m0_2.p0((m0_2) this.b, origin);
        return this;
    }

    public final EventParamsBuilder setAction(String action) {
        if (this.c) {
            i();
            this.c = false;
        }
        m0_2.Z((m0_2) this.b, action);
        return this;
    }

    /**
     * The long is passed unchanged to m0_2.M0; this class does no unit conversion or range check
     * on it.
     */
    public final EventParamsBuilder setTimestamp(long j) {
        if (this.c) {
            i();
            this.c = false;
        }
        m0_2.M0((m0_2) this.b, j);
        return this;
    }

    public final EventParamsBuilder setDomain(String domain) {
        if (this.c) {
            i();
            this.c = false;
        }
        m0_2.X((m0_2) this.b, domain);
        return this;
    }

    public final EventParamsBuilder setEnabled(boolean enabled) {
        if (this.c) {
            i();
            this.c = false;
        }
        m0_2.R((m0_2) this.b, enabled);
        return this;
    }

    public final EventParamsBuilder setLabel(String label) {
        if (this.c) {
            i();
            this.c = false;
        }
        m0_2.F0((m0_2) this.b, label);
        return this;
    }

    /**
     * Clears through m0_2.E0 and, like the other clear methods, returns this so resets chain with
     * setters, e.g. clearExtras().setLabel(label).
     */
    public final EventParamsBuilder clearExtras() {
        if (this.c) {
            i();
            this.c = false;
        }
        m0_2.E0((m0_2) this.b);
        return this;
    }

    /**
     * Goes through m0_2.C0, a different call from the m0_2.N used by setDuration, so the two
     * setters are separate write paths.
     */
    public final EventParamsBuilder setDurationMs(long j) {
        if (this.c) {
            i();
            this.c = false;
        }
        m0_2.C0((m0_2) this.b, j);
        return this;
    }

    public final EventParamsBuilder setStartTime(long j) {
        if (this.c) {
            i();
            this.c = false;
        }
        m0_2.A0((m0_2) this.b, j);
        return this;
    }

    /**
     * Reads b without the guard, so i() is not triggered; getSize uses j1 rather than f1, so the
     * two counts come from different calls.
     */
    public final int getEventCount() {
        return ((m0_2) this.b).f1();
    }

    public final EventParamsBuilder clearTags() {
        if (this.c) {
            i();
            this.c = false;
        }
        m0_2.f0((m0_2) this.b);
        return this;
    }

    public final EventParamsBuilder setSource(String source) {
        if (this.c) {
            i();
            this.c = false;
        }
        m0_2.P((m0_2) this.b, source);
        return this;
    }

    public final EventParamsBuilder setCount(int i) {
        if (this.c) {
            i();
            this.c = false;
        }
        m0_2.H((m0_2) this.b, i);
        return this;
    }

    public final EventParamsBuilder setFlag(boolean flag) {
        if (this.c) {
            i();
            this.c = false;
        }
        m0_2.a0((m0_2) this.b, flag);
        return this;
    }

    public final EventParamsBuilder setEndTime(long j) {
        if (this.c) {
            i();
            this.c = false;
        }
        m0_2.y0((m0_2) this.b, j);
        return this;
    }

    public final EventParamsBuilder setPriority(int priority) {
        if (this.c) {
            i();
            this.c = false;
        }
        m0_2.I0((m0_2) this.b, priority);
        return this;
    }

    public final EventParamsBuilder setParamAt(int i, q0_2 param) {
        if (this.c) {
            i();
            this.c = false;
        }
        m0_2.u0((m0_2) this.b, i, param);
        return this;
    }

    public final EventParamsBuilder setCategory(String category) {
        if (this.c) {
            i();
            this.c = false;
        }
        m0_2.H0((m0_2) this.b, category);
        return this;
    }

    /**
     * Returns the q0_2 at position i from y1; the index is forwarded as given, with no bounds
     * check here.
     */
    public final q0_2 getParamAt(int i) {
        return ((m0_2) this.b).y1(i);
    }

    public final String getTitle() {
        return ((m0_2) this.b).A1();
    }

    public final String getPackageName() {
        return ((m0_2) this.b).v();
    }

    public final String getAppVersion() {
        return ((m0_2) this.b).w();
    }

    /**
     * Wraps D() in Collections.unmodifiableList, so callers get a read-only view and any add or
     * remove on it throws UnsupportedOperationException; changes must go through addEvent,
     * addAllEvents, setEventAt or clearEvents.
     */
    public final List<h0_2> getEventsList() {
        return Collections.unmodifiableList(((m0_2) this.b).D());
    }

    /**
     * Same read-only wrapping for the q0_2 list from E(); change it through addParam,
     * addParamValue, setParamAt or clearParams.
     */
    public final List<q0_2> getParamsList() {
        return Collections.unmodifiableList(((m0_2) this.b).E());
    }

    public final int getSize() {
        return ((m0_2) this.b).j1();
    }

    public final long getStartMillis() {
        return ((m0_2) this.b).o1();
    }

    public final long getEndMillis() {
        return ((m0_2) this.b).s1();
    }

    /**
     * Positional read via v1, the read-side counterpart of the index that setEventAt writes.
     */
    public final h0_2 getEventAt(int i) {
        return ((m0_2) this.b).v1(i);
    }

    /**
     * Adds every f0_2 from the iterable in one m0_2.b0 call, so the guard runs once for the whole
     * batch rather than once per element.
     */
    public final EventParamsBuilder addAllEntries(Iterable<? extends f0_2> iterable) {
        if (this.c) {
            i();
            this.c = false;
        }
        m0_2.b0((m0_2) this.b, iterable);
        return this;
    }

    /**
     * Bulk form of addEvent that takes finished h0_2 values, so no builder cast is involved.
     */
    public final EventParamsBuilder addAllEvents(Iterable<? extends h0_2> iterable) {
        if (this.c) {
            i();
            this.c = false;
        }
        m0_2.r0((m0_2) this.b, iterable);
        return this;
    }

    /**
     * Hands the Integer values to m0_2.K as one batch; this class does not filter null elements.
     */
    public final EventParamsBuilder addAllIds(Iterable<? extends Integer> iterable) {
        if (this.c) {
            i();
            this.c = false;
        }
        m0_2.K((m0_2) this.b, iterable);
        return this;
    }

    /**
     * Appends through m0_2.L rather than replacing a position, so unlike setEventAt it takes no
     * index.
     */
    public final EventParamsBuilder addEvent(MessageBuilder messageBuilder) {
        if (this.c) {
            i();
            this.c = false;
        }
        m0_2.L((m0_2) this.b, (h0_2) messageBuilder.g());
        return this;
    }

    /**
     * Casts paramBuilder.g() to q0_2 and appends it via m0_2.v0, the same call addParamValue makes
     * for a ready q0_2.
     */
    public final EventParamsBuilder addParam(ParamBuilder paramBuilder) {
        if (this.c) {
            i();
            this.c = false;
        }
        m0_2.v0((m0_2) this.b, (q0_2) paramBuilder.g());
        return this;
    }

    /**
     * Shortcut for a q0_2 that is already built; it ends in the same m0_2.v0 call as addParam.
     */
    public final EventParamsBuilder addParamValue(q0_2 param) {
        if (this.c) {
            i();
            this.c = false;
        }
        m0_2.v0((m0_2) this.b, param);
        return this;
    }

    public final EventParamsBuilder clearParams() {
        if (this.c) {
            i();
            this.c = false;
        }
        m0_2.U((m0_2) this.b);
        return this;
    }

    public final EventParamsBuilder clearEvents() {
        if (this.c) {
            i();
            this.c = false;
        }
        m0_2.c0((m0_2) this.b);
        return this;
    }

    public final EventParamsBuilder setAppInstanceId(String appInstanceId) {
        if (this.c) {
            i();
            this.c = false;
        }
        m0_2.K0((m0_2) this.b, appInstanceId);
        return this;
    }

    public final EventParamsBuilder clearLocale() {
        if (this.c) {
            i();
            this.c = false;
        }
        m0_2.G((m0_2) this.b);
        return this;
    }

    public final EventParamsBuilder setLocale(String locale) {
        if (this.c) {
            i();
            this.c = false;
        }
        m0_2.T((m0_2) this.b, locale);
        return this;
    }

    public final EventParamsBuilder clearOrigin() {
        if (this.c) {
            i();
            this.c = false;
        }
        m0_2.s0((m0_2) this.b);
        return this;
    }

    public final EventParamsBuilder setPlatform(String platform) {
        if (this.c) {
            i();
            this.c = false;
        }
        m0_2.J0((m0_2) this.b, platform);
        return this;
    }

    public final EventParamsBuilder clearName() {
        if (this.c) {
            i();
            this.c = false;
        }
        m0_2.Y((m0_2) this.b);
        return this;
    }

    public final EventParamsBuilder setRegion(String region) {
        if (this.c) {
            i();
            this.c = false;
        }
        m0_2.L0((m0_2) this.b, region);
        return this;
    }

    public final EventParamsBuilder clearFlag() {
        if (this.c) {
            i();
            this.c = false;
        }
        m0_2.S((m0_2) this.b);
        return this;
    }

    public final EventParamsBuilder setLevelValue(int levelValue) {
        if (this.c) {
            i();
            this.c = false;
        }
        m0_2.e0((m0_2) this.b, levelValue);
        return this;
    }

    public final EventParamsBuilder clearCount() {
        if (this.c) {
            i();
            this.c = false;
        }
        m0_2.D0((m0_2) this.b);
        return this;
    }

    public final EventParamsBuilder setSequence(int sequence) {
        if (this.c) {
            i();
            this.c = false;
        }
        m0_2.W((m0_2) this.b, sequence);
        return this;
    }

    public final EventParamsBuilder clearTimestamp() {
        if (this.c) {
            i();
            this.c = false;
        }
        m0_2.B0((m0_2) this.b);
        return this;
    }

    /**
     * The argument, though named kind, is passed to m0_2.N as a plain long with no conversion.
     */
    public final EventParamsBuilder setDuration(long kind) {
        if (this.c) {
            i();
            this.c = false;
        }
        m0_2.N((m0_2) this.b, kind);
        return this;
    }

    public final EventParamsBuilder clearDuration() {
        if (this.c) {
            i();
            this.c = false;
        }
        m0_2.Q((m0_2) this.b);
        return this;
    }

    public final EventParamsBuilder setExpiry(long expiry) {
        if (this.c) {
            i();
            this.c = false;
        }
        m0_2.h0((m0_2) this.b, expiry);
        return this;
    }

    public final EventParamsBuilder clearEnabled() {
        if (this.c) {
            i();
            this.c = false;
        }
        m0_2.g0((m0_2) this.b);
        return this;
    }

    /**
     * String setters such as this one forward the value as given; this class does not check for
     * null or empty strings.
     */
    public final EventParamsBuilder setVersion(String version) {
        if (this.c) {
            i();
            this.c = false;
        }
        m0_2.q0((m0_2) this.b, version);
        return this;
    }

    public final EventParamsBuilder setTier(int tier) {
        if (this.c) {
            i();
            this.c = false;
        }
        m0_2.t0((m0_2) this.b, tier);
        return this;
    }

    public final EventParamsBuilder setSessionId(long sessionId) {
        if (this.c) {
            i();
            this.c = false;
        }
        m0_2.V((m0_2) this.b, sessionId);
        return this;
    }

    public final EventParamsBuilder setIndex(int index) {
        if (this.c) {
            i();
            this.c = false;
        }
        m0_2.w0((m0_2) this.b, index);
        return this;
    }

    public final EventParamsBuilder setMessage(String message) {
        if (this.c) {
            i();
            this.c = false;
        }
        m0_2.G0((m0_2) this.b, message);
        return this;
    }

    public final EventParamsBuilder setDescription(String description) {
        if (this.c) {
            i();
            this.c = false;
        }
        m0_2.J((m0_2) this.b, description);
        return this;
    }

    // Not supported: always fails with a NullPointerException.
    public final EventParamsBuilder clearAll() {
        // The guard still runs before the throw, so c is already false when the exception leaves.
        if (this.c) {
            i();
            this.c = false;
        }
        m0_2 message = (m0_2) this.b;
        int i = m0_2.zza;
        throw null;
    }

    public final EventParamsBuilder setRank(long rank) {
        if (this.c) {
            i();
            this.c = false;
        }
        m0_2.F((m0_2) this.b, rank);
        return this;
    }

    /**
     * The FormatUtilsKt argument is never read; the result is the same as from the no-argument
     * constructor.
     */
    public EventParamsBuilder(FormatUtilsKt marker) {
        super(m0_2.x1());
    }

    public final EventParamsBuilder setWeight(long weight) {
        if (this.c) {
            i();
            this.c = false;
        }
        m0_2.M((m0_2) this.b, weight);
        return this;
    }

    public final EventParamsBuilder setBudget(long budget) {
        if (this.c) {
            i();
            this.c = false;
        }
        m0_2.z0((m0_2) this.b, budget);
        return this;
    }
}
