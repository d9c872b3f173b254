package app.account.callback

import android.accounts.Account
import android.content.SyncResult
import android.os.Binder
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import app.appset.AppSetIdPairParcel
import app.appset.AppSetIdScopeParcel
import app.receiver.IReceiverService
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The AIDL stub and proxies over in-process binders; the app.appset parcels through a real Parcel. */
@RunWith(RobolectricTestRunner::class)
class BinderPartsTest {
    /**
     * Stands in for a remote binder: each transaction goes to answer and is always reported as
     * handled.
     */
    private class Remote(val answer: (Int, Parcel, Parcel) -> Unit) : Binder() {
        override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int) = true.also { answer(code, data, reply!!) }
    }

    private val calls = mutableListOf<List<Any?>>()
    private val stub = object : AccountAuthenticatorCallback.Stub() {
        override fun registerFlagCallback(f: FlagCallback?) { calls += listOf(f) }
        override fun registerSyncCallback(s: SyncResultCallback?) { calls += listOf(s?.asBinder()) }
        override fun requestSync(s: SyncResultCallback?, str: String?, a: Account?, b: Bundle?) { calls += listOf(s?.asBinder(), str, a, b?.getInt("n")) }
    }

    /**
     * Writes the interface token first, because the stub checks it, then rewinds the parcels for
     * reading. Returns null when the stub does not handle the code.
     */
    private fun transact(code: Int, write: Parcel.() -> Unit): Parcel? {
        val data = Parcel.obtain().apply { writeInterfaceToken(AccountAuthenticatorCallback.Stub.DESCRIPTOR); write(); setDataPosition(0) }
        val reply = Parcel.obtain()
        if (!stub.onTransact(code, data, reply, 0)) return null
        return reply.apply { setDataPosition(0) }
    }

    @Test
    fun authenticatorStubDispatchesCodesAndFlagProxyMarshals() {
        val local = object : FlagCallback { override fun setEnabled(enabled: Boolean) {}; override fun asBinder(): IBinder? = null }
        val flags = mutableListOf<Int>()
        val remote = Remote { code, data, reply -> data.enforceInterface(""); flags += code; flags += data.readInt(); reply.writeNoException() }
        // Three cases for code 1: a binder with a local FlagCallback attached, a plain remote
        // binder, and null.
        for (binder in listOf(Binder().apply { attachInterface(local, FlagCallback.Stub.DESCRIPTOR) }, remote, null))
            transact(1) { writeStrongBinder(binder) }!!.readException()
        val account = Account("me", "com.example")
        // A 1 comes before each non-null Account and Bundle. The next call writes 0 for both to
        // send nulls.
        transact(2) { writeStrongBinder(remote); writeString("auth"); writeInt(1); account.writeToParcel(this, 0); writeInt(1); Bundle().apply { putInt("n", 9) }.writeToParcel(this, 0) }
        transact(2) { writeStrongBinder(null); writeString(null); writeInt(0); writeInt(0) }
        transact(3) { writeStrongBinder(remote) }
        // The stub answers this code by writing its descriptor into the reply.
        assertEquals(AccountAuthenticatorCallback.Stub.DESCRIPTOR, transact(1598968902) {}!!.readString())
        // An unknown code is not handled, so transact returns null.
        assertEquals(null, transact(99) {})
        // calls[0] is the local object itself and calls[1] is the proxy built for the remote
        // binder, so drop(2) starts at the null case.
        assertSame(local, calls[0][0])
        assertEquals(listOf(listOf(null), listOf(remote, "auth", account, 9), listOf(null, null, null, null), listOf(remote)), calls.drop(2))
        val proxy = calls[1][0] as FlagCallback.Stub.Proxy
        assertSame(remote, proxy.asBinder())
        proxy.setEnabled(true); proxy.setEnabled(false)
        // Each setEnabled sends code 1 with the flag as an int: true gives 1, 1 and false gives 1,
        // 0.
        assertEquals(listOf(1, 1, 1, 0), flags)
    }

    @Test
    fun syncAndReceiverProxiesMarshalOverTheBinder() {
        val seen = mutableListOf<Long?>()
        val sync = SyncResultCallback.Stub.asInterface(Remote { code, data, reply ->
            data.enforceInterface(""); assertEquals(2, code)
            // A non-zero leading int marks a SyncResult that is present; 0 stands for null.
            seen += if (data.readInt() != 0) SyncResult.CREATOR.createFromParcel(data).stats.numInserts else null
            reply.writeNoException()
        })
        sync.reportSyncResult(SyncResult().apply { stats.numInserts = 4 })
        sync.reportSyncResult(null)
        assertEquals(listOf(4L, null), seen)

        val descriptor = "com.facebook.ppml.receiver.IReceiverService"
        val service = IReceiverService.Stub.asInterface(Remote { code, data, reply ->
            data.enforceInterface(descriptor)
            // sendBundle uses code 1 and writes 1 before the bundle to mark it non-null.
            assertEquals(1 to 1, code to data.readInt())
            val bundle = Bundle.CREATOR.createFromParcel(data)
            // An exception written into the reply is rethrown by the proxy in the caller.
            if (bundle.containsKey("fail")) reply.writeException(IllegalStateException("busy"))
            else { reply.writeNoException(); reply.writeInt(bundle.getInt("a") * 10) }
        })
        assertEquals(30, service.sendBundle(Bundle().apply { putInt("a", 3) }))
        assertThrows(IllegalStateException::class.java) { service.sendBundle(Bundle().apply { putBoolean("fail", true) }) }
        val local = object : IReceiverService { override fun sendBundle(bundle: Bundle?) = 1; override fun asBinder(): IBinder? = null }
        // asInterface returns the attached local object itself when the binder holds one for this
        // descriptor.
        assertSame(local, IReceiverService.Stub.asInterface(Binder().apply { attachInterface(local, descriptor) }))
    }

    /**
     * Fails unless the reader consumed exactly the bytes that were written.
     */
    private fun <T> roundTrip(read: (Parcel) -> T, write: (Parcel) -> Unit): T {
        val parcel = Parcel.obtain().also(write).apply { setDataPosition(0) }
        return read(parcel).also { assertEquals(parcel.dataSize(), parcel.dataPosition()) }
    }

    @Test
    fun appSetParcelsRoundTripAndSkipUnknownFields() {
        val pair = roundTrip(AppSetIdPairParcel.CREATOR::createFromParcel) { AppSetIdPairParcel(null, "com.app").writeToParcel(it, 0) }
        assertEquals(null to "com.app", pair.sourceId to pair.sourceName)
        val scope = roundTrip(AppSetIdScopeParcel.CREATOR::createFromParcel) { AppSetIdScopeParcel("set", 2).writeToParcel(it, 0) }
        assertEquals("set" to 2, scope.appSetId to scope.scope)
        // Field 7 is unknown and must be skipped by its size. Fields 1 and 2 still land in
        // sourceId and sourceName.
        val skipped = roundTrip(AppSetIdPairParcel.CREATOR::createFromParcel) {
            val start = SafeParcelWriter.beginObjectHeader(it)
            SafeParcelWriter.writeString(it, 7, "unknown", false); SafeParcelWriter.writeString(it, 1, "id", false); SafeParcelWriter.writeString(it, 2, "name", false)
            SafeParcelWriter.finishObjectHeader(it, start)
        }
        assertEquals("id" to "name", skipped.sourceId to skipped.sourceName)
    }
}
