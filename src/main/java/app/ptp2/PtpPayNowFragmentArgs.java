/*
 * Navigation arguments read from a Bundle and kept in one map keyed by argument name. fromBundle
 * fills the map: it validates four entries, throws on the first required one that is missing or
 * null, and defaults defaultAmt to an empty string. The getters cast map values back to their
 * types, and equals, hashCode and toString all read through those getters, so they agree on the
 * same four keys.
 */
package app.ptp2;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import app.cardactivation.NavArgsHelper;

import ca.renlerix.retail.bank.network.core.model.BankCardInfo;

import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

@Instrumented
public final class PtpPayNowFragmentArgs implements NavArgs
{
	/**
	 * Raw map from argument name to value; a newly constructed instance is empty until fromBundle
	 * fills it.
	 */
	public final HashMap arguments = new HashMap();

	public PtpPayNowFragmentArgs()
	{
	}

	@NonNull
	@SuppressWarnings({"rawtypes", "unchecked"})
	public static PtpPayNowFragmentArgs fromBundle(@NonNull Bundle bundle)
	{
		PtpPayNowFragmentArgs __result = new PtpPayNowFragmentArgs();
		// Unlike the other three keys, the presence of transientReferenceId is decided by
		// NavArgsHelper.hasArgument rather than by bundle.containsKey.
		if(NavArgsHelper.hasArgument(bundle, PtpPayNowFragmentArgs.class, "transientReferenceId"))
		{
			String transientReferenceId = bundle.getString("transientReferenceId");
			// A key that is present with a null value is rejected just like a missing one, only
			// with a different message.
			if(transientReferenceId == null)
			{
				throw new IllegalArgumentException("Argument \"transientReferenceId\" is marked as non-null but was passed a null value.");
			}
			__result.arguments.put("transientReferenceId", transientReferenceId);
		}
		else
		{
			throw new IllegalArgumentException("Required argument \"transientReferenceId\" is missing and does not have an android:defaultValue");
		}
		if(bundle.containsKey("bankCard"))
		{
			// This check depends only on the interfaces BankCardInfo declares, so it gives the
			// same outcome on every call. It runs before the value is read, so a type that is
			// neither Parcelable nor Serializable fails here.
			if(!Parcelable.class.isAssignableFrom(BankCardInfo.class) && !Serializable.class.isAssignableFrom(BankCardInfo.class))
			{
				throw new UnsupportedOperationException(BankCardInfo.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
			}
			// bundle.get returns the stored object as is, so this cast throws ClassCastException
			// if another type was stored under bankCard.
			BankCardInfo bankCard = (BankCardInfo)bundle.get("bankCard");
			if(bankCard == null)
			{
				throw new IllegalArgumentException("Argument \"bankCard\" is marked as non-null but was passed a null value.");
			}
			__result.arguments.put("bankCard", bankCard);
		}
		else
		{
			throw new IllegalArgumentException("Required argument \"bankCard\" is missing and does not have an android:defaultValue");
		}
		if(bundle.containsKey("ptpEntry"))
		{
			String ptpEntry = bundle.getString("ptpEntry");
			if(ptpEntry == null)
			{
				throw new IllegalArgumentException("Argument \"ptpEntry\" is marked as non-null but was passed a null value.");
			}
			__result.arguments.put("ptpEntry", ptpEntry);
		}
		else
		{
			throw new IllegalArgumentException("Required argument \"ptpEntry\" is missing and does not have an android:defaultValue");
		}
		if(bundle.containsKey("defaultAmt"))
		{
			String defaultAmt = bundle.getString("defaultAmt");
			if(defaultAmt == null)
			{
				throw new IllegalArgumentException("Argument \"defaultAmt\" is marked as non-null but was passed a null value.");
			}
			__result.arguments.put("defaultAmt", defaultAmt);
		}
		else
		{
			// defaultAmt is the only optional argument; a bundle without it yields an empty
			// string, so getDefaultAmt returns non-null for any instance built by fromBundle.
			__result.arguments.put("defaultAmt", "");
		}
		return __result;
	}

	@NonNull
	public final BankCardInfo getBankCard()
	{
		return (BankCardInfo)arguments.get("bankCard");
	}

	@NonNull
	public final String getDefaultAmt()
	{
		return (String)arguments.get("defaultAmt");
	}

	@NonNull
	public final String getPtpEntry()
	{
		return (String)arguments.get("ptpEntry");
	}

	@NonNull
	public final String getTransientReferenceId()
	{
		return (String)arguments.get("transientReferenceId");
	}

	@Override
	public final boolean equals(Object object)
	{
		if(this == object)
		{
			return true;
		}
		if(object == null || getClass() != object.getClass())
		{
			return false;
		}
		PtpPayNowFragmentArgs that = (PtpPayNowFragmentArgs)object;
		// Each key is compared first for presence and then for value; two instances that both lack
		// a key pass that step, so two empty instances are equal.
		if(arguments.containsKey("transientReferenceId") != that.arguments.containsKey("transientReferenceId"))
		{
			return false;
		}
		if(getTransientReferenceId() != null ? !getTransientReferenceId().equals(that.getTransientReferenceId()) : that.getTransientReferenceId() != null)
		{
			return false;
		}
		if(arguments.containsKey("bankCard") != that.arguments.containsKey("bankCard"))
		{
			return false;
		}
		if(getBankCard() != null ? !getBankCard().equals(that.getBankCard()) : that.getBankCard() != null)
		{
			return false;
		}
		if(arguments.containsKey("ptpEntry") != that.arguments.containsKey("ptpEntry"))
		{
			return false;
		}
		if(getPtpEntry() != null ? !getPtpEntry().equals(that.getPtpEntry()) : that.getPtpEntry() != null)
		{
			return false;
		}
		if(arguments.containsKey("defaultAmt") != that.arguments.containsKey("defaultAmt"))
		{
			return false;
		}
		if(getDefaultAmt() != null ? !getDefaultAmt().equals(that.getDefaultAmt()) : that.getDefaultAmt() != null)
		{
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode()
	{
		// Uses a 31-multiplier scheme over the four values in fixed order, with null counting as
		// 0. With all four null the result is 1 times 31^4 = 923521. Equal instances hash equally
		// because equals compares the same four values.
		int result = 1;
		result = 31 * result + (getTransientReferenceId() != null ? getTransientReferenceId().hashCode() : 0);
		result = 31 * result + (getBankCard() != null ? getBankCard().hashCode() : 0);
		result = 31 * result + (getPtpEntry() != null ? getPtpEntry().hashCode() : 0);
		result = 31 * result + (getDefaultAmt() != null ? getDefaultAmt().hashCode() : 0);
		return result;
	}

	@Override
	public final String toString()
	{
		return "PtpPayNowFragmentArgs{"
			+ "transientReferenceId=" + getTransientReferenceId()
			+ ", bankCard=" + getBankCard()
			+ ", ptpEntry=" + getPtpEntry()
			+ ", defaultAmt=" + getDefaultAmt()
			+ "}";
	}
}
