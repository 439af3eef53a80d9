/*
 * Bundles unrelated single-method callbacks and static helpers for media decoding, crypto setup,
 * shape styling and string building into one class. The int given to the constructor picks the
 * branch that each kind-dependent method runs. That branch decides which value mapping
 * apply(Object) performs, which container extractor createExtractors builds, and which media3
 * object fromBundle rebuilds from a Bundle. The corner-size mapping, the enum converter and the
 * ID3 frame filter ignore the kind, so every instance behaves the same for them. The static
 * helpers keep no state, and the object holds only the final kind.
 */
package media;

import android.net.Uri;
import android.os.Bundle;

import androidx.media3.common.AdPlaybackState;
import androidx.media3.common.Bundleable;
import androidx.media3.common.ColorInfo;
import androidx.media3.common.DrmInitData;
import androidx.media3.common.Format;
import androidx.media3.common.HeartRating;
import androidx.media3.common.Metadata;
import androidx.media3.common.Rating;
import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.BundleableUtil;
import androidx.media3.common.util.TimestampAdjuster;
import androidx.media3.common.util.Util;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.metadata.id3.Id3Decoder;
import androidx.media3.extractor.mp4.Mp4Extractor;
import androidx.media3.extractor.mp4.Track;
import androidx.media3.extractor.ogg.OggExtractor;
import androidx.media3.extractor.text.CuesWithTiming;
import androidx.media3.extractor.ts.Ac3Extractor;
import androidx.media3.extractor.ts.Ac4Extractor;
import androidx.media3.extractor.ts.AdtsExtractor;
import androidx.media3.extractor.ts.DefaultTsPayloadReaderFactory;
import androidx.media3.extractor.ts.PsExtractor;
import androidx.media3.extractor.ts.TsExtractor;
import androidx.media3.extractor.wav.WavExtractor;

import com.telnenix.sdk.data.remote.provider.EnumConverterFactory;
import com.google.android.material.carousel.MaskableFrameLayout;
import com.google.android.material.shape.AbsoluteCornerSize;
import com.google.android.material.shape.ClampedCornerSize;
import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.common.base.Function;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Ordering;

import java.util.ArrayList;
import java.util.HashMap;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.pqc.crypto.xmss.DefaultXMSSMTOid;
import org.bouncycastle.pqc.crypto.xmss.XMSSMTParameters;
import org.bouncycastle.pqc.jcajce.provider.sphincsplus.SPHINCSPlusKeyFactorySpi;
import org.xmlpull.mxp1.MXParser;

import retrofit2.Converter;

public final class MediaSupport implements Id3Decoder.FramePredicate, Function, ExtractorsFactory, Converter, ShapeAppearanceModel.CornerSizeUnaryOperator, Bundleable.Creator
{
	/**
	 * Set once at construction. A value with no matching case falls to each switch's default
	 * branch, so an unexpected kind quietly yields the cue start-time mapping, the WAV extractor
	 * or a heart rating rather than an error.
	 */
	public final int kind;

	public MediaSupport(int kind)
	{
		this.kind = kind;
	}

	public static String appendChar(char c, StringBuffer stringBuffer)
	{
		// printable is protected in MXParser, so an anonymous subclass is created just to call it.
		// The returned string is the whole buffer, not only the appended character.
		stringBuffer.append(new MXParser() { String printableOf(char ch) { return printable(ch); } }.printableOf(c));
		return stringBuffer.toString();
	}

	public static String concatStrings(String first, String second, String third, String fourth)
	{
		// A null first argument throws NullPointerException from the StringBuilder constructor,
		// while null later parts are appended as the text null.
		return new StringBuilder(first).append(second).append(third).append(fourth).toString();
	}

	/**
	 * Like the two helpers below it, this returns everything the builder holds after the append,
	 * so earlier contents appear too. A null value is written as the text null.
	 */
	public static String appendBooleanChar(StringBuilder stringBuilder, Boolean value, char aChar)
	{
		stringBuilder.append(value);
		stringBuilder.append(aChar);
		return stringBuilder.toString();
	}

	public static String appendIntegerChar(StringBuilder stringBuilder, Integer value, char aChar)
	{
		stringBuilder.append(value);
		stringBuilder.append(aChar);
		return stringBuilder.toString();
	}

	public static String appendObjectString(StringBuilder stringBuilder, Object value, String suffix)
	{
		stringBuilder.append(value);
		stringBuilder.append(suffix);
		return stringBuilder.toString();
	}

	public static void putXmssmtParameters(int height, int layers, ASN1ObjectIdentifier identifier, HashMap hashMap, Integer key)
	{
		// HashMap.put replaces any existing entry for the same key, so registering a key twice
		// keeps only the later parameters.
		hashMap.put(key, new XMSSMTParameters(height, layers, identifier));
	}

	public static void putXmssmtOid(int oid, String name, HashMap hashMap, String key)
	{
		// The key is chosen by the caller, and a repeated key replaces the earlier OID object.
		hashMap.put(key, new DefaultXMSSMTOid(oid, name));
	}

	public static void registerSphincsPlusKeyFactory(ASN1ObjectIdentifier identifier)
	{
		// Each call constructs a new provider and registers a new SPHINCS+ key factory under the
		// given identifier.
		new BouncyCastleProvider().addKeyInfoConverter(identifier, new SPHINCSPlusKeyFactorySpi());
	}

	public static void addOidNames(ASN1ObjectIdentifier identifier, String first, String second, String third, String fourth)
	{
		identifier.branch(first);
		identifier.branch(second);
		identifier.branch(third);
		identifier.branch(fourth);
	}

	@Override
	public CornerSize apply(CornerSize cornerSize)
	{
		// Only absolute sizes are wrapped, and relative or already clamped sizes pass through
		// unchanged. For example, an absolute size of 24 becomes a ClampedCornerSize of 24, which
		// is limited against the shape's bounds when resolved.
		if (cornerSize instanceof AbsoluteCornerSize)
		{
			AbsoluteCornerSize absoluteSize = (AbsoluteCornerSize) cornerSize;
			cornerSize = new ClampedCornerSize(absoluteSize.getCornerSize());
		}
		return cornerSize;
	}

	@Override
	public Object apply(Object object)
	{
		switch (kind)
		{
			case 7:
				{
					// The cast is the only work done. A non-Track argument throws
					// ClassCastException, and a Track comes back as the same instance.
					Track track = (Track) object;
					return track;
				}
			default:
				{
					CuesWithTiming timing = (CuesWithTiming) object;
					long time = timing.startTimeUs;
					// A start time equal to media3's unset-time sentinel (Long.MIN_VALUE + 1) is
					// mapped to 0, so a cue without a start time counts as starting at zero, while
					// 2500000 stays 2500000. The result is boxed, so callers receive a Long.
					return time == -9223372036854775807L ? 0L : time;
				}
		}
	}

	@Override
	public Object convert(Object object)
	{
		// Any argument that is not an Enum fails the cast with ClassCastException before the
		// factory's serializedName lookup runs.
		return EnumConverterFactory.serializedName((Enum) object);
	}

	// Accepts COMM and MLLT frames; for version 2 the fourth id byte is not checked.
	@Override
	public boolean evaluate(int version, int id0, int id1, int id2, int id3)
	{
		return id0 == 67 && id1 == 79 && id2 == 77 && (id3 == 77 || version == 2) || id0 == 77 && id1 == 76 && id2 == 76 && (id3 == 84 || version == 2);
	}

	@Override
	public Extractor[] createExtractors()
	{
		// Every branch returns a new one-element array, so each call gives fresh extractor
		// instances.
		switch (kind)
		{
			case 8:
				return new Extractor[]{new Mp4Extractor(0)};
			case 13:
				return new Extractor[]{new OggExtractor()};
			case 17:
				return new Extractor[]{new Ac3Extractor()};
			case 18:
				return new Extractor[]{new Ac4Extractor()};
			case 19:
				return new Extractor[]{new AdtsExtractor()};
			case 20:
				return new Extractor[]{new PsExtractor()};
			case 21:
				// The adjuster starts at offset 0, and the payload reader factory gets flags 0 and
				// an empty closed-caption format list. The last argument is the timestamp search
				// byte count.
				return new Extractor[]{new TsExtractor(1, new TimestampAdjuster(0L), new DefaultTsPayloadReaderFactory(0, ImmutableList.of()), 112800)};
			default:
				return new Extractor[]{new WavExtractor()};
		}
	}

	@Override
	public Object fromBundle(Bundle bundle)
	{
		// z stays true, and i counts initialization-data entries in the Format branch.
		boolean z = true;
		int i = 0;
		// Keys are Util.intToStringMaxRadix(n), the base-36 text of n. So 0 to 9 give "0" to "9",
		// 12 gives "c" and 30 gives "u", and a bundle written with other keys reads back as
		// defaults.
		switch (kind)
		{
			case 25:
				AdPlaybackState.AdGroup[] otherAdGroupArr;
				ArrayList parcelableArrayList = bundle.getParcelableArrayList(Util.intToStringMaxRadix(1));
				// A missing group list gives an empty array rather than null. Each stored element
				// must be a Bundle, or the cast fails.
				if (parcelableArrayList == null)
				{
					otherAdGroupArr = new AdPlaybackState.AdGroup[0];
				}
				else
				{
					otherAdGroupArr = new AdPlaybackState.AdGroup[parcelableArrayList.size()];
					for (int groupIndex = 0; groupIndex < parcelableArrayList.size(); groupIndex++)
					{
						otherAdGroupArr[groupIndex] = AdPlaybackState.AdGroup.fromBundle((Bundle) parcelableArrayList.get(groupIndex));
					}
				}
				// Absent values default to 0, the unset-time sentinel and 0 respectively. The
				// first constructor argument is null, so no ads identifier comes back from the
				// bundle.
				long stateFirstLong = bundle.getLong(Util.intToStringMaxRadix(2), 0L);
				long stateSecondLong = bundle.getLong(Util.intToStringMaxRadix(3), -9223372036854775807L);
				int stateInt = bundle.getInt(Util.intToStringMaxRadix(4), 0);
				AdPlaybackState adPlaybackState = new AdPlaybackState(null, otherAdGroupArr, stateFirstLong, stateSecondLong, stateInt);
				return adPlaybackState;
			case 26:
				long groupFirstLong = bundle.getLong(Util.intToStringMaxRadix(0));
				int groupFirstInt = bundle.getInt(Util.intToStringMaxRadix(1));
				int groupSecondInt = bundle.getInt(Util.intToStringMaxRadix(7));
				ArrayList uriList = bundle.getParcelableArrayList(Util.intToStringMaxRadix(2));
				int[] intArray = bundle.getIntArray(Util.intToStringMaxRadix(3));
				long[] longArray = bundle.getLongArray(Util.intToStringMaxRadix(4));
				long groupSecondLong = bundle.getLong(Util.intToStringMaxRadix(5));
				boolean groupFlag = bundle.getBoolean(Util.intToStringMaxRadix(6));
				// Unlike the state branch, absent scalar keys here read as 0 or false through the
				// getters without defaults. Absent arrays and an absent URI list become empty
				// arrays, so the group never holds null arrays.
				if (intArray == null)
				{
					intArray = new int[0];
				}
				Uri[] uriArr = uriList == null ? new Uri[0] : (Uri[]) uriList.toArray(new Uri[0]);
				if (longArray == null)
				{
					longArray = new long[0];
				}
				AdPlaybackState.AdGroup adGroup = new AdPlaybackState.AdGroup(groupFirstLong, groupFirstInt, groupSecondInt, intArray, uriArr, longArray, groupSecondLong, groupFlag);
				return adGroup;
			case 27:
				Object colorInfoConstant = ColorInfo.SDR_BT709_LIMITED;
				// Each absent int defaults to -1 and an absent byte array stays null, and the
				// builder receives them unchanged.
				int colorFirst = bundle.getInt(Util.intToStringMaxRadix(0), -1);
				int colorSecond = bundle.getInt(Util.intToStringMaxRadix(1), -1);
				int colorThird = bundle.getInt(Util.intToStringMaxRadix(2), -1);
				byte[] byteArray = bundle.getByteArray(Util.intToStringMaxRadix(3));
				int colorFourth = bundle.getInt(Util.intToStringMaxRadix(4), -1);
				int colorFifth = bundle.getInt(Util.intToStringMaxRadix(5), -1);
				ColorInfo colorInfo = new ColorInfo.Builder().setColorSpace(colorFirst).setColorRange(colorSecond).setColorTransfer(colorThird).setHdrStaticInfo(byteArray).setLumaBitdepth(colorFourth).setChromaBitdepth(colorFifth).build();
				return colorInfo;
			case 28:
				// format is an empty Format used only as a source of defaults, so any absent key
				// leaves its field as a freshly built Format would have it.
				Format format = new Format.Builder().build();
				Format.Builder builder = new Format.Builder();
				if (bundle != null)
				{
					ClassLoader classLoader = BundleableUtil.class.getClassLoader();
					int utilValue = Util.SDK_INT;
					// The class loader is set before the getParcelable calls below, so Metadata
					// and DrmInitData classes can be found when they are unparceled.
					bundle.setClassLoader(classLoader);
				}
				String firstString = bundle.getString(Util.intToStringMaxRadix(0));
				Format defaultFormat = format;
				String defaultFirstString = defaultFormat.id;
				if (firstString == null)
				{
					firstString = defaultFirstString;
				}
				builder.setId(firstString);
				String secondString = bundle.getString(Util.intToStringMaxRadix(1));
				if (secondString == null)
				{
					secondString = defaultFormat.label;
				}
				builder.setLabel(secondString);
				String thirdString = bundle.getString(Util.intToStringMaxRadix(2));
				if (thirdString == null)
				{
					thirdString = defaultFormat.language;
				}
				builder.setLanguage(thirdString);
				builder.setSelectionFlags(bundle.getInt(Util.intToStringMaxRadix(3), defaultFormat.selectionFlags));
				builder.setRoleFlags(bundle.getInt(Util.intToStringMaxRadix(4), defaultFormat.roleFlags));
				builder.setAverageBitrate(bundle.getInt(Util.intToStringMaxRadix(5), defaultFormat.averageBitrate));
				builder.setPeakBitrate(bundle.getInt(Util.intToStringMaxRadix(6), defaultFormat.peakBitrate));
				String fourthString = bundle.getString(Util.intToStringMaxRadix(7));
				if (fourthString == null)
				{
					fourthString = defaultFormat.codecs;
				}
				builder.setCodecs(fourthString);
				Metadata metadata = (Metadata) (Object) bundle.getParcelable(Util.intToStringMaxRadix(8));
				if (metadata == null)
				{
					metadata = defaultFormat.metadata;
				}
				builder.setMetadata(metadata);
				String fifthString = bundle.getString(Util.intToStringMaxRadix(9));
				if (fifthString == null)
				{
					fifthString = defaultFormat.containerMimeType;
				}
				builder.setContainerMimeType(fifthString);
				String sixthString = bundle.getString(Util.intToStringMaxRadix(10));
				if (sixthString == null)
				{
					sixthString = defaultFormat.sampleMimeType;
				}
				builder.setSampleMimeType(sixthString);
				builder.setMaxInputSize(bundle.getInt(Util.intToStringMaxRadix(11), defaultFormat.maxInputSize));
				ArrayList byteArrays = new ArrayList();
				// Indexed byte arrays are stored under the key plus "_" and the index in base 36.
				while (true)
				{
					// This reads c_0, c_1 and so on, stopping at the first missing index. If c_0
					// and c_2 exist without c_1, only c_0 is kept.
					byte[] entry = bundle.getByteArray(Util.intToStringMaxRadix(12) + "_" + Integer.toString(i, 36));
					if (entry != null)
					{
						byteArrays.add(entry);
						i++;
					}
					else
					{
						builder.setInitializationData(byteArrays);
						// DRM init data, and the projection data read below, have no default
						// fallback, so they stay null when their keys are absent.
						builder.setDrmInitData((DrmInitData) bundle.getParcelable(Util.intToStringMaxRadix(13)));
						builder.setSubsampleOffsetUs(bundle.getLong(Util.intToStringMaxRadix(14), defaultFormat.subsampleOffsetUs));
						builder.setWidth(bundle.getInt(Util.intToStringMaxRadix(15), defaultFormat.width));
						builder.setHeight(bundle.getInt(Util.intToStringMaxRadix(16), defaultFormat.height));
						builder.setFrameRate(bundle.getFloat(Util.intToStringMaxRadix(17), defaultFormat.frameRate));
						builder.setRotationDegrees(bundle.getInt(Util.intToStringMaxRadix(18), defaultFormat.rotationDegrees));
						builder.setPixelWidthHeightRatio(bundle.getFloat(Util.intToStringMaxRadix(19), defaultFormat.pixelWidthHeightRatio));
						builder.setProjectionData(bundle.getByteArray(Util.intToStringMaxRadix(20)));
						builder.setStereoMode(bundle.getInt(Util.intToStringMaxRadix(21), defaultFormat.stereoMode));
						Bundle colorBundle = bundle.getBundle(Util.intToStringMaxRadix(22));
						if (colorBundle != null)
						{
							// Color info is set only when the nested bundle exists, and otherwise
							// the builder keeps its default.
							builder.setColorInfo(ColorInfo.fromBundle(colorBundle));
						}
						builder.setChannelCount(bundle.getInt(Util.intToStringMaxRadix(23), defaultFormat.channelCount));
						builder.setSampleRate(bundle.getInt(Util.intToStringMaxRadix(24), defaultFormat.sampleRate));
						builder.setPcmEncoding(bundle.getInt(Util.intToStringMaxRadix(25), defaultFormat.pcmEncoding));
						builder.setEncoderDelay(bundle.getInt(Util.intToStringMaxRadix(26), defaultFormat.encoderDelay));
						builder.setEncoderPadding(bundle.getInt(Util.intToStringMaxRadix(27), defaultFormat.encoderPadding));
						builder.setAccessibilityChannel(bundle.getInt(Util.intToStringMaxRadix(28), defaultFormat.accessibilityChannel));
						builder.setTileCountHorizontal(bundle.getInt(Util.intToStringMaxRadix(30), defaultFormat.tileCountHorizontal));
						builder.setTileCountVertical(bundle.getInt(Util.intToStringMaxRadix(31), defaultFormat.tileCountVertical));
						// Key 29 is read after keys 30 and 31, but each setter writes a separate
						// field, so the order does not change the result.
						builder.setCryptoType(bundle.getInt(Util.intToStringMaxRadix(29), defaultFormat.cryptoType));
						Format result = builder.build();
						return result;
					}
				}
			default:
				String ratingKey = Util.intToStringMaxRadix(1);
				// The rating type stored under the rating type key must be 0, and a missing type (-1) also
				// fails the assertion.
				Assertions.checkArgument(bundle.getInt(Util.intToStringMaxRadix(0), -1) != 0 ? false : z);
				// Key 1 tells whether a rating is present, and only then is key 2 read as the
				// heart value. A bundle with key 2 but no key 1 still yields an unrated
				// HeartRating.
				HeartRating rating = bundle.getBoolean(ratingKey, false) ? new HeartRating(bundle.getBoolean(Util.intToStringMaxRadix(2), false)) : new HeartRating();
				return rating;
		}
	}
}
