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
import androidx.media3.extractor.text.CuesWithTimingSubtitle;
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
	public final int kind;

	public MediaSupport(int kind)
	{
		this.kind = kind;
	}

	public static String appendChar(char c, StringBuffer stringBuffer)
	{
		stringBuffer.append(MXParser.r(c));
		return stringBuffer.toString();
	}

	public static String concatStrings(String first, String second, String third, String fourth)
	{
		return new StringBuilder(first).append(second).append(third).append(fourth).toString();
	}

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
		hashMap.put(key, new XMSSMTParameters(height, layers, identifier));
	}

	public static void putXmssmtOid(int oid, String name, HashMap hashMap, String key)
	{
		hashMap.put(key, new DefaultXMSSMTOid(oid, name));
	}

	public static void registerSphincsPlusKeyFactory(ASN1ObjectIdentifier identifier)
	{
		BouncyCastleProvider.f(identifier, new SPHINCSPlusKeyFactorySpi());
	}

	public static void addOidNames(ASN1ObjectIdentifier identifier, String first, String second, String third, String fourth)
	{
		identifier.A(first);
		identifier.A(second);
		identifier.A(third);
		identifier.A(fourth);
	}

	@Override
	public CornerSize a(CornerSize cornerSize)
	{
		int i = MaskableFrameLayout.f;
		if (cornerSize instanceof AbsoluteCornerSize)
		{
			AbsoluteCornerSize absoluteSize = (AbsoluteCornerSize) cornerSize;
			// Only absolute sizes are wrapped as clamped sizes; any other CornerSize is returned
			// as given.
			cornerSize = new ClampedCornerSize(absoluteSize.a);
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
					Track track = (Track) object;
					int i = Mp4Extractor.z;
					// Kind 7 returns the track unchanged; every kind other than 7 expects a
					// CuesWithTiming and throws ClassCastException on anything else.
					return track;
				}
			default:
				{
					CuesWithTiming timing = (CuesWithTiming) object;
					Ordering<CuesWithTiming> ordering = CuesWithTimingSubtitle.c;
					long time = timing.b;
					// A start time equal to Long.MIN_VALUE plus one is treated as unset and mapped
					// to 0, so ordering by this key puts such cues first.
					return time == -9223372036854775807L ? 0L : time;
				}
		}
	}

	@Override
	public Object convert(Object object)
	{
		return EnumConverterFactory.a((Enum) object);
	}

	// Accepts COMM and MLLT frames; for version 2 the fourth id byte is not checked.
	@Override
	public boolean evaluate(int version, int id0, int id1, int id2, int id3)
	{
		// The version 2 branch lets a three-byte frame id match: for version 2 the fourth argument
		// is ignored and only the first three bytes decide.
		return id0 == 67 && id1 == 79 && id2 == 77 && (id3 == 77 || version == 2) || id0 == 77 && id1 == 76 && id2 == 76 && (id3 == 84 || version == 2);
	}

	@Override
	public Extractor[] createExtractors()
	{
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
				// The TS extractor is built with a zero timestamp offset, an empty list for the
				// payload reader factory and 112800 as its last argument.
				return new Extractor[]{new TsExtractor(1, new TimestampAdjuster(0L), new DefaultTsPayloadReaderFactory(ImmutableList.y()), 112800)};
			// Any kind not listed gets a WAV extractor, so an unexpected kind never yields an
			// empty array.
			default:
				return new Extractor[]{new WavExtractor()};
		}
	}

	@Override
	public Object fromBundle(Bundle bundle)
	{
		// z stays true through this method and feeds the rating assertion in the default branch.
		boolean z = true;
		int i = 0;
		switch (kind)
		{
			case 25:
				AdPlaybackState.AdGroup[] otherAdGroupArr;
				ArrayList parcelableArrayList = bundle.getParcelableArrayList(AdPlaybackState.i);
				// A missing ad group list gives an empty array instead of null, so the state never
				// holds a null group array.
				if (parcelableArrayList == null)
				{
					otherAdGroupArr = new AdPlaybackState.AdGroup[0];
				}
				else
				{
					otherAdGroupArr = new AdPlaybackState.AdGroup[parcelableArrayList.size()];
					for (int groupIndex = 0; groupIndex < parcelableArrayList.size(); groupIndex++)
					{
						otherAdGroupArr[groupIndex] = (AdPlaybackState.AdGroup) AdPlaybackState.AdGroup.q.fromBundle((Bundle) parcelableArrayList.get(groupIndex));
					}
				}
				long stateFirstLong = bundle.getLong(AdPlaybackState.j, 0L);
				// A missing second long falls back to Long.MIN_VALUE plus one, the same unset
				// marker used in apply.
				long stateSecondLong = bundle.getLong(AdPlaybackState.k, -9223372036854775807L);
				int stateInt = bundle.getInt(AdPlaybackState.l, 0);
				AdPlaybackState adPlaybackState = new AdPlaybackState(null, otherAdGroupArr, stateFirstLong, stateSecondLong, stateInt);
				return adPlaybackState;
			case 26:
				long groupFirstLong = bundle.getLong(AdPlaybackState.AdGroup.i);
				int groupFirstInt = bundle.getInt(AdPlaybackState.AdGroup.j);
				int groupSecondInt = bundle.getInt(AdPlaybackState.AdGroup.p);
				ArrayList uriList = bundle.getParcelableArrayList(AdPlaybackState.AdGroup.k);
				int[] intArray = bundle.getIntArray(AdPlaybackState.AdGroup.l);
				long[] longArray = bundle.getLongArray(AdPlaybackState.AdGroup.m);
				long groupSecondLong = bundle.getLong(AdPlaybackState.AdGroup.n);
				boolean groupFlag = bundle.getBoolean(AdPlaybackState.AdGroup.o);
				// Missing int and long arrays become empty arrays, so the group constructor never
				// receives null for them.
				if (intArray == null)
				{
					intArray = new int[0];
				}
				// Missing URIs likewise become an empty Uri array.
				Uri[] uriArr = uriList == null ? new Uri[0] : (Uri[]) uriList.toArray(new Uri[0]);
				if (longArray == null)
				{
					longArray = new long[0];
				}
				AdPlaybackState.AdGroup adGroup = new AdPlaybackState.AdGroup(groupFirstLong, groupFirstInt, groupSecondInt, intArray, uriArr, longArray, groupSecondLong, groupFlag);
				return adGroup;
			case 27:
				Object colorInfoConstant = ColorInfo.h;
				// Absent color ints default to -1; the byte array stays null when absent.
				int colorFirst = bundle.getInt(ColorInfo.i, -1);
				int colorSecond = bundle.getInt(ColorInfo.j, -1);
				int colorThird = bundle.getInt(ColorInfo.k, -1);
				byte[] byteArray = bundle.getByteArray(ColorInfo.l);
				int colorFourth = bundle.getInt(ColorInfo.m, -1);
				int colorFifth = bundle.getInt(ColorInfo.n, -1);
				ColorInfo colorInfo = new ColorInfo(colorFirst, colorSecond, colorThird, colorFourth, colorFifth, byteArray);
				return colorInfo;
			case 28:
				Format format = Format.J;
				Format.Builder builder = new Format.Builder();
				// The class loader is set only for a non-null bundle, but the reads that follow
				// still dereference the bundle and throw on null.
				if (bundle != null)
				{
					ClassLoader classLoader = BundleableUtil.class.getClassLoader();
					int utilValue = Util.a_4;
					bundle.setClassLoader(classLoader);
				}
				// Each missing string or metadata entry falls back to the matching field of the
				// default Format, so unset keys keep default values.
				String firstString = bundle.getString(Format.K);
				Format defaultFormat = Format.J;
				String defaultFirstString = defaultFormat.a_4;
				if (firstString == null)
				{
					firstString = defaultFirstString;
				}
				builder.a = firstString;
				String secondString = bundle.getString(Format.L);
				if (secondString == null)
				{
					secondString = defaultFormat.b;
				}
				builder.b = secondString;
				String thirdString = bundle.getString(Format.M);
				if (thirdString == null)
				{
					thirdString = defaultFormat.c;
				}
				builder.c = thirdString;
				builder.d = bundle.getInt(Format.N, defaultFormat.d);
				builder.e = bundle.getInt(Format.O, defaultFormat.e);
				builder.f = bundle.getInt(Format.P, defaultFormat.f);
				builder.g = bundle.getInt(Format.Q, defaultFormat.g);
				String fourthString = bundle.getString(Format.R);
				if (fourthString == null)
				{
					fourthString = defaultFormat.i;
				}
				builder.h = fourthString;
				Metadata metadata = (Metadata) bundle.getParcelable(Format.S);
				if (metadata == null)
				{
					metadata = defaultFormat.j;
				}
				builder.i = metadata;
				String fifthString = bundle.getString(Format.T);
				if (fifthString == null)
				{
					fifthString = defaultFormat.k;
				}
				builder.j = fifthString;
				String sixthString = bundle.getString(Format.U);
				if (sixthString == null)
				{
					sixthString = defaultFormat.l;
				}
				builder.k = sixthString;
				builder.l = bundle.getInt(Format.V, defaultFormat.m);
				ArrayList byteArrays = new ArrayList();
				// Indexed byte arrays are stored under the key plus "_" and the index in base 36.
				while (true)
				{
					// Entries are read at index 0, 1, 2 and so on until the first missing one; for
					// example, with keys for indexes 0, 1 and 3 only two arrays are read, and a
					// gap ends the list.
					byte[] entry = bundle.getByteArray(Format.W + "_" + Integer.toString(i, 36));
					if (entry != null)
					{
						byteArrays.add(entry);
						i++;
					}
					else
					{
						builder.m = byteArrays;
						// DrmInitData and the color info stay unset when their keys are absent,
						// since neither has a default fallback here.
						builder.n = (DrmInitData) bundle.getParcelable(Format.X);
						builder.o = bundle.getLong(Format.Y, defaultFormat.p);
						builder.p = bundle.getInt(Format.Z, defaultFormat.q);
						builder.q = bundle.getInt(Format.l0, defaultFormat.r);
						builder.r = bundle.getFloat(Format.m0, defaultFormat.s);
						builder.s = bundle.getInt(Format.n0, defaultFormat.t);
						builder.t = bundle.getFloat(Format.o0, defaultFormat.u);
						builder.u = bundle.getByteArray(Format.p0);
						builder.v = bundle.getInt(Format.q0, defaultFormat.w);
						Bundle colorBundle = bundle.getBundle(Format.r0);
						if (colorBundle != null)
						{
							// A nested color bundle is decoded with the ColorInfo creator only
							// when present.
							builder.w = (ColorInfo) ColorInfo.o.fromBundle(colorBundle);
						}
						builder.x = bundle.getInt(Format.s0, defaultFormat.y);
						builder.y = bundle.getInt(Format.t0, defaultFormat.z);
						builder.z = bundle.getInt(Format.u0, defaultFormat.A);
						builder.A = bundle.getInt(Format.v0, defaultFormat.B);
						builder.B = bundle.getInt(Format.w0, defaultFormat.C);
						builder.C = bundle.getInt(Format.x0, defaultFormat.D);
						builder.E = bundle.getInt(Format.z0, defaultFormat.F);
						builder.F = bundle.getInt(Format.A0, defaultFormat.G);
						builder.G = bundle.getInt(Format.y0, defaultFormat.H);
						Format result = new Format(builder);
						return result;
					}
				}
			default:
				String ratingKey = HeartRating.e;
				// The rating type stored under Rating.a must be 0, and a missing type (-1) also
				// fails the assertion.
				Assertions.a(bundle.getInt(Rating.a, -1) != 0 ? false : z);
				// Without the rated flag an unrated HeartRating is built; otherwise the second
				// flag holds the heart value, defaulting to false.
				HeartRating rating = bundle.getBoolean(HeartRating.e, false) ? new HeartRating(bundle.getBoolean(HeartRating.f, false)) : new HeartRating();
				return rating;
		}
	}
}
