/*
 * Gathers static helpers, each wrapping a short fixed series of calls: building strings, some by
 * appending to a caller's StringBuilder and returning its toString, some by joining primitives;
 * creating Bundles; inflating layouts and reading resources through a View or Context; writing log
 * lines; and forwarding to protobuf, CameraX, RxJava, Kotlin reflection and BouncyCastle types.
 * The class has no fields, so the methods share no state and no call depends on another having run
 * first. The caller owns every builder, list, map, set, parcel or stream passed in, and the append
 * helpers leave their text in the given StringBuilder, so its contents keep growing across calls.
 * The seven one-line append wrappers near the end all go through closeToString.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.Flags;
import kotlin.reflect.jvm.internal.impl.types.model.KotlinTypeMarker;
import kotlin.reflect.jvm.internal.impl.types.model.TypeConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import com.afollestad.materialdialogs.MaterialDialog;
import com.brivivel.android.app.dagger.components.DaggerAppComponent;
import com.brivivel.android.app.ui.navigation.SwitcherParams;

import androidx.camera.core.CameraControl;
import androidx.camera.core.impl.SurfaceCombination;
import androidx.camera.core.impl.SurfaceConfig;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import fm.lanvozo.ILog;

import app.transport.Strings;
import app.transport.ByteCodec;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.operators.observable.ObservableFromIterable;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.IntBinaryOperator;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.math.ec.ECFieldElement;

import org.threeten.bp.temporal.TemporalAccessor;
import org.xmlpull.v1.XmlPullParser;

import us.google.protobuf.ByteString;
import us.google.protobuf.CodedOutputStream;
import us.google.protobuf.LazyStringList;
import us.zoom.androidlib.util.StringUtil;
import us.zoom.androidlib.widget.WaitingDialog;

/**
 * Small static helpers for string building, views, logging and library calls.
 */
public class CommonHelpers {
    /**
     * Only mutates the caller's builder and returns nothing, so building and showing the dialog
     * stay with the caller.
     */
    public static void configureDialog(MaterialDialog.Builder builder, int titleId, int bodyId, int okayId) {
        // All three ids must be valid string resources.
        builder.title(titleId);
        builder.content(bodyId);
        builder.positiveText(okayId);
    }

    /**
     * getSimpleName drops the package, and the result includes anything already in sb; e.g. sb
     * holding "x:" with java.util.List and suffix "!" gives "x:List!".
     */
    public static String appendSimpleClassName(Class cls, StringBuilder sb, String suffix) {
        sb.append(cls.getSimpleName());
        sb.append(suffix);
        return sb.toString();
    }

    /**
     * seed is added to the hash before multiplying, in int arithmetic that wraps on overflow; e.g.
     * a hash of 10, seed 1 and multiplier 31 gives (10 + 1) * 31 = 341.
     */
    public static int hashStringCombine(String str, int seed, int multiplier) {
        return (str.hashCode() + seed) * multiplier;
    }

    public static String concatChar(String prefix, char suffix) {
        return prefix + suffix;
    }

    /**
     * The permission name is the package name of ctx plus suffix, written after whatever sb
     * already holds, and target sends the intent so that only receivers holding that permission
     * get it.
     */
    public static void sendPackageBroadcast(Context ctx, StringBuilder sb, String suffix, Context target, Intent intent) {
        sb.append(ctx.getPackageName());
        sb.append(suffix);
        target.sendBroadcast(intent, sb.toString());
    }

    public static String concatInt(String prefix, int value) {
        return prefix + value;
    }

    /**
     * Puts the caret after the last character; an empty field gives position 0.
     */
    public static void moveCursorToEnd(EditText editText) {
        editText.setSelection(editText.getText().length());
    }

    /**
     * The string is resolved through the view's own resources, so it follows the view's
     * configuration.
     */
    public static void setContentDescriptionRes(ImageView view, int resId) {
        view.setContentDescription(view.getResources().getString(resId));
    }

    public static String concatIntString(String prefix, int value, String suffix) {
        return prefix + value + suffix;
    }

    public static String concatIntStringInt(String prefix, int value1, String sep, int value2) {
        return prefix + value1 + sep + value2;
    }

    /**
     * substring takes start inclusive and end exclusive, so start 1 and end 3 on "abcd" append
     * "bc"; out-of-range indices throw StringIndexOutOfBoundsException before anything is
     * appended.
     */
    public static void appendSubstring(String str, int start, int end, StringBuilder sb, String suffix) {
        sb.append(str.substring(start, end));
        sb.append(suffix);
    }

    public static String concatLong(String prefix, long value) {
        return prefix + value;
    }

    /**
     * Completes the adapter's future by failing it with an OperationCanceledException whose
     * message is url, so whoever waits on that future gets the failure.
     */
    public static void submitRequestString(String url, CallbackToFutureAdapter.Completer glide) {
        glide.setException(new CameraControl.OperationCanceledException(url));
    }

    /**
     * The fragment is inserted through its toString, and a null fragment becomes the text "null".
     */
    public static String concatFragment(String prefix, Fragment fragment, String suffix) {
        return prefix + fragment + suffix;
    }

    /**
     * append mutates sb, so the fragment text stays in the caller's builder after it is logged at
     * debug level.
     */
    public static void logFragment(StringBuilder sb, Fragment fragment, String tag) {
        String message = sb.append(fragment).toString();
        Log.d(tag, message);
    }

    /**
     * Passes bytesLen, bytes and the index capacity + offset to ByteCodec.writeByte; the result is
     * only out + amount, e.g. out 4 and amount 2 give 6, whatever the write did.
     */
    public static int writeBytesAndAdd(int capacity, int offset, int bytesLen, byte[] bytes, int out, int amount) {
        ByteCodec.writeByte(bytesLen, bytes, capacity + offset);
        return out + amount;
    }

    public static void appendJoined(StringBuilder sb, String first, char sep, String second) {
        sb.append(first);
        sb.append(sep);
        sb.append(second);
    }

    public static String concatStrings(String a, String b) {
        return a + b;
    }

    /**
     * A HashSet drops duplicates, so the set grows by anywhere from zero to four elements.
     */
    public static void addAllStrings(HashSet set, String first, String second, String third, String fourth) {
        set.add(first);
        set.add(second);
        set.add(third);
        set.add(fourth);
    }

    public static String concatThreeStrings(String a, String b, String c) {
        return a + b + c;
    }

    public static boolean isBlankText(EditText editText) {
        return StringUtil.m(editText.getText().toString());
    }

    public static String concatFourStrings(String a, String b, String c, String d) {
        return a + b + c + d;
    }

    /**
     * Same combination as hashStringCombine but over the list's hash, which depends on every
     * element in order.
     */
    public static int hashListCombine(List list, int seed, int multiplier) {
        return (list.hashCode() + seed) * multiplier;
    }

    public static String concatObject(String prefix, TemporalAccessor obj) {
        return prefix + obj;
    }

    /**
     * Builds a File for the path and asks the file system at call time.
     */
    public static boolean fileExists(String path) {
        return new File(path).exists();
    }

    public static String appendIntChar(StringBuilder sb, int value, char suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    /**
     * If get returns null, the Kotlin null check throws with message before unboxing could throw a
     * plain NullPointerException.
     */
    public static boolean getCheckedBoolean(Flags.BooleanFlagField adapter, int index, String message) {
        Boolean value = adapter.get(index);
        Intrinsics.checkNotNullExpressionValue(value, message);
        return value.booleanValue();
    }

    public static String appendIntString(StringBuilder sb, int value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    public static String appendObjectChar(StringBuilder sb, String prefix, char suffix) {
        // The Object cast selects append(Object), which for a null prefix writes "null", as
        // append(String) would.
        sb.append((Object) prefix);
        sb.append(suffix);
        return sb.toString();
    }

    public static String appendStringChar(StringBuilder sb, String prefix, char suffix) {
        sb.append(prefix);
        sb.append(suffix);
        return sb.toString();
    }

    public static String appendStringString(StringBuilder sb, String prefix, String suffix) {
        sb.append(prefix);
        sb.append(suffix);
        return sb.toString();
    }

    public static String appendListChar(StringBuilder sb, List list, char suffix) {
        sb.append(list);
        sb.append(suffix);
        return sb.toString();
    }

    /**
     * The end index is a + b, not an offset from start; e.g. a 3, b 2, start 1 on "x1234y" parses
     * substring(1, 5), which is "1234", giving 1234. Text that is not a number throws
     * NumberFormatException.
     */
    public static int parseIntSubstring(int a, int b, String str, int start) {
        return Integer.parseInt(str.substring(start, a + b));
    }

    public static String appendListString(StringBuilder sb, List list, String suffix) {
        sb.append(list);
        sb.append(suffix);
        return sb.toString();
    }

    public static String appendBoolChar(StringBuilder sb, boolean flag, char suffix) {
        sb.append(flag);
        sb.append(suffix);
        return sb.toString();
    }

    public static String appendBoolString(StringBuilder sb, boolean flag, String suffix) {
        sb.append(flag);
        sb.append(suffix);
        return sb.toString();
    }

    /**
     * Appends the KClass for the marker's runtime class, so the text is that KClass's toString
     * rather than the marker's own text.
     */
    public static String appendClassNameOf(KotlinTypeMarker obj, StringBuilder sb) {
        sb.append(Reflection.getOrCreateKotlinClass(obj.getClass()));
        return sb.toString();
    }

    public static String appendClassNameOfLayer(TypeConstructorMarker obj, StringBuilder sb) {
        sb.append(Reflection.getOrCreateKotlinClass(obj.getClass()));
        return sb.toString();
    }

    /**
     * getName gives the binary name with its package, unlike getSimpleName in
     * appendSimpleClassName.
     */
    public static String appendTemporalClassName(TemporalAccessor ta, StringBuilder sb) {
        String name = ta.getClass().getName();
        sb.append(name);
        return sb.toString();
    }

    /**
     * Scales the difference a - b by t and adds base; e.g. a 10, b 4, t 0.5, base 1 gives 6 * 0.5
     * + 1 = 4.0.
     */
    public static float lerp(float a, float b, float t, float base) {
        return (a - b) * t + base;
    }

    /**
     * The position text reflects the parser's state at the moment of the call.
     */
    public static String appendParserPosition(XmlPullParser parser, StringBuilder sb, String suffix) {
        sb.append(parser.getPositionDescription());
        sb.append(suffix);
        return sb.toString();
    }

    /**
     * int addition wraps on overflow instead of throwing.
     */
    public static int sumFour(int a, int b, int c, int d) {
        return a + b + c + d;
    }

    /**
     * append(char) adds the single character, whereas passing a char to new StringBuilder(int)
     * would widen it to an int and use it as a capacity.
     */
    public static StringBuilder newBuilderWithChar(char c) {
        return new StringBuilder().append(c);
    }

    /**
     * Counts the element as an untagged bytes field, i.e. its varint length prefix plus its bytes;
     * e.g. a 3-byte string costs 1 + 3 = 4, which is added to acc.
     */
    public static int computeStringListSize(LazyStringList list, int index, int acc) {
        ByteString bytes = list.getByteString(index);
        int size = CodedOutputStream.computeBytesSizeNoTag(bytes);
        return acc + size;
    }

    /**
     * capacity only presizes the builder; the text still grows past it when longer.
     */
    public static StringBuilder newBuilderWithCapacity(int capacity, String a, String b, String c, String d) {
        return new StringBuilder(capacity).append(a).append(b).append(c).append(d);
    }

    /**
     * Writes the element as a tagged bytes field under fieldNumber; the return value ignores how
     * many bytes were written and is just acc + extra. IOException from the stream propagates.
     */
    public static int writeStringListBytes(LazyStringList list, int index, CodedOutputStream stream, int fieldNumber, int acc, int extra) throws IOException {
        ByteString bytes = list.getByteString(index);
        stream.writeBytes(fieldNumber, bytes);
        return acc + extra;
    }

    /**
     * append(String) writes "null" for a null str, unlike the StringBuilder(String) constructor
     * used in newStringBuilder.
     */
    public static StringBuilder newBuilderFromString(String str) {
        return new StringBuilder().append(str);
    }

    /**
     * Computed in long arithmetic; e.g. a 3, b 4, c 5, d 6 gives 12 + 5 + 6 = 23.
     */
    public static long computeLongExpression(long a, long b, long c, long d) {
        return a * b + c + d;
    }

    /**
     * Reads through the view's Context; getDimensionPixelSize rounds to whole pixels and keeps a
     * non-zero size at least one pixel.
     */
    public static int getContextDimensionPixelSize(View view, int resId) {
        return view.getContext().getResources().getDimensionPixelSize(resId);
    }

    /**
     * Throws NullPointerException with message when the provider yields null, so callers get a
     * non-null Context or an exception.
     */
    public static Context requireAppContext(DaggerAppComponent component, String message) {
        Context value = DaggerAppComponent.getContextProvider(component).getAppContext();
        Objects.requireNonNull(value, message);
        return value;
    }

    public static StringBuilder newBuilderConcatIntString(String prefix, int value, String suffix) {
        return new StringBuilder().append(prefix).append(value).append(suffix);
    }

    /**
     * A null value is stored under key as null.
     */
    public static Bundle createStringBundle(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    public static StringBuilder newBuilderConcatStrings(String a, String b) {
        return new StringBuilder().append(a).append(b);
    }

    /**
     * If key1 equals key2, the second put replaces the first and the bundle holds one entry.
     */
    public static Bundle createTwoStringBundle(String key1, String value1, String key2, String value2) {
        Bundle bundle = new Bundle();
        bundle.putString(key1, value1);
        bundle.putString(key2, value2);
        return bundle;
    }

    public static StringBuilder newBuilderConcatThree(String a, String b, String c) {
        return new StringBuilder().append(a).append(b).append(c);
    }

    /**
     * The context comes from parent but the view is inflated into root; with attachToRoot true,
     * inflate returns root, otherwise the inflated view.
     */
    public static View inflateLayout(ViewGroup parent, int layoutId, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, root, attachToRoot);
    }

    public static StringBuilder newBuilderConcatFive(String a, String b, String c, String d, String e) {
        return new StringBuilder().append(a).append(b).append(c).append(d).append(e);
    }

    /**
     * The null check on parent runs first, with message as the parameter name in the exception.
     */
    public static View inflateCheckedLayout(ViewGroup parent, String message, int layoutId, ViewGroup root, boolean attachToRoot) {
        Intrinsics.checkNotNullParameter(parent, message);
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, root, attachToRoot);
    }

    public static StringBuilder newBuilderConcatLayer(String a, KotlinTypeMarker layer, String b) {
        return new StringBuilder().append(a).append(layer).append(b);
    }

    /**
     * item is added to outerList, and a separate config built from field and metadata is returned.
     */
    public static SurfaceConfig addAndCreateConfig(List outerList, SurfaceConfig item, SurfaceConfig.ConfigType field, SurfaceConfig.ConfigSize metadata) {
        outerList.add(item);
        return SurfaceConfig.create(field, metadata);
    }

    public static StringBuilder newBuilderConcatLayerString(String a, TypeConstructorMarker layer, String b) {
        return new StringBuilder().append(a).append(layer).append(b);
    }

    public static SurfaceCombination addToTwoLists(List list1, SurfaceConfig item, ArrayList list2, SurfaceCombination other) {
        list1.add(item);
        list2.add(other);
        // Adds to both lists and then returns a new, empty combination that is not in either list.
        return new SurfaceCombination();
    }

    public static StringBuilder newBuilderConcatTemporal(String a, TemporalAccessor ta, String b) {
        return new StringBuilder().append(a).append(ta).append(b);
    }

    /**
     * e.g. a 2, b 3, c 4, d 1 gives (2 + 3) * 4 + 1 = 21.
     */
    public static int multiplyAddFour(int a, int b, int c, int d) {
        return (a + b) * c + d;
    }

    /**
     * Checks only that list is non-null, then returns a new empty list that holds none of its
     * elements.
     */
    public static ArrayList requireNonNullNewList(List list, String message) {
        Intrinsics.checkNotNullExpressionValue(list, message);
        return new ArrayList();
    }

    /**
     * Returns a new Observable that passes on only the items the predicate built from tag accepts;
     * observable itself is unchanged.
     */
    public static Observable applyTagToObservable(String tag, Observable observable) {
        return observable.filter(new com.yheriatovych.reductor.observable.rxjava3.ActionTypePredicate(tag));
    }

    /**
     * The entry count is written first, so it comes before whatever entries the caller then writes
     * from the returned iterator.
     */
    public static Iterator writeMapSizeAndIterate(Map map, Parcel parcel) {
        parcel.writeInt(map.size());
        return map.entrySet().iterator();
    }

    /**
     * Only list is null-checked; the observable is built from flowableSource, which may be a
     * different list.
     */
    public static ObservableFromIterable createFlowableFromList(List list, String message, List flowableSource) {
        Objects.requireNonNull(list, message);
        return new ObservableFromIterable(flowableSource);
    }

    /**
     * Starts from builder1's fields and merges builder2 over them, so scalar fields builder2 sets
     * win and repeated fields are concatenated; buildPartial skips the initialization check.
     */
    public static ProtoBuf.Type mergeBuilders(ProtoBuf.Type builder1, ProtoBuf.Type builder2) {
        ProtoBuf.Type.Builder builder = ProtoBuf.Type.newBuilder(builder1);
        builder.mergeFrom(builder2);
        return builder.buildPartial();
    }

    /**
     * offset 1 returns the last element; offset 0, an offset above the size, or an empty list
     * throws IndexOutOfBoundsException.
     */
    public static Object getFromEndArrayList(ArrayList list, int offset) {
        return list.get(list.size() - offset);
    }

    /**
     * String.valueOf turns a null str into "null", so null adds 4 instead of throwing.
     */
    public static int addStringLength(String str, int acc) {
        return String.valueOf(str).length() + acc;
    }

    /**
     * Same indexing as getFromEndArrayList, for any List.
     */
    public static Object getFromEndList(List list, int offset) {
        return list.get(list.size() - offset);
    }

    /**
     * The constructor parses the dotted identifier text, and intern returns a shared instance, so
     * equal identifiers can come back as the same object.
     */
    public static ASN1ObjectIdentifier parseNamedObject(String name) {
        return new ASN1ObjectIdentifier(name).intern();
    }

    public static String buildStringWithCapacity(int capacity, String a, int b) {
        return new StringBuilder(capacity).append(a).append(b).toString();
    }

    /**
     * Computes a squared plus b plus c in the elements' field; each step returns a new element.
     */
    public static ECFieldElement combineThreeObjects(ECFieldElement a, ECFieldElement b, ECFieldElement c) {
        return a.square().add(b).add(c);
    }

    public static String buildStringFiveParts(int capacity, String a, int b, String c, int d) {
        return new StringBuilder(capacity).append(a).append(b).append(c).append(d).toString();
    }

    /**
     * Computes (a + b) times c, then adds d and e.
     */
    public static ECFieldElement combineFiveObjects(ECFieldElement a, ECFieldElement b, ECFieldElement c, ECFieldElement d, ECFieldElement e) {
        return c.multiply(a.add(b)).add(d).add(e);
    }

    public static String buildStringWithLong(int capacity, String prefix, long value, String suffix) {
        return new StringBuilder(capacity).append(prefix).append(value).append(suffix).toString();
    }

    /**
     * Builds message followed by value and logs it at warning level under tag.
     */
    public static void logWarnInt(int capacity, String message, int value, String tag) {
        String s = new StringBuilder(capacity).append(message).append(value).toString();
        Log.w(tag, s);
    }

    public static String buildStringThreeParts(int capacity, String a, String b, String c) {
        return new StringBuilder(capacity).append(a).append(b).append(c).toString();
    }

    /**
     * Joins the two messages with nothing between them.
     */
    public static void logWarnStrings(int capacity, String message1, String message2, String tag) {
        String s = new StringBuilder(capacity).append(message1).append(message2).toString();
        Log.w(tag, s);
    }

    /**
     * trim removes leading and trailing characters up to the space character, so a field of only
     * spaces yields "".
     */
    public static String getTrimmedText(EditText editText) {
        return editText.getText().toString().trim();
    }

    /**
     * Three message parts are joined; tag only names the log source.
     */
    public static void logWarnFourParts(int capacity, String message1, String message2, String message3, String tag) {
        String s = new StringBuilder(capacity).append(message1).append(message2).append(message3).toString();
        Log.w(tag, s);
    }

    /**
     * Appends the adapter's current item count at call time.
     */
    public static String appendItemCount(RecyclerView.Adapter adapter, StringBuilder sb) {
        sb.append(adapter.getItemCount());
        return sb.toString();
    }

    /**
     * The int values are boxed to Integer, and a repeated key keeps the later value.
     */
    public static void putAllMapEntries(int value1, HashMap map, String key1, int value2, String key2, int value3, String key3, int value4, String key4) {
        map.put(key1, value1);
        map.put(key2, value2);
        map.put(key3, value3);
        map.put(key4, value4);
    }

    /**
     * e.g. a 1, b 2, c 3, d 4, e 5 with a multiplying operator gives 6 * 4 + 5 = 29.
     */
    public static int computeWithCounter(int a, int b, int c, IntBinaryOperator counter, int d, int e) {
        return counter.applyAsInt(a + b + c, d) + e;
    }

    /**
     * Cancelability is set before show, and tag is the name under which fragmentManager records
     * the dialog.
     */
    public static void showCancelableDialog(int titleId, boolean cancelable, FragmentManager fragmentManager, String tag) {
        WaitingDialog dialog = WaitingDialog.newInstance(titleId);
        dialog.setCancelable(cancelable);
        dialog.show(fragmentManager, tag);
    }

    /**
     * Appends the id of the params' content type, then suffix.
     */
    public static String appendContentTypeId(SwitcherParams params, StringBuilder sb, char suffix) {
        sb.append(params.getContentType().getId());
        sb.append(suffix);
        return sb.toString();
    }

    /**
     * value is turned into decimal text first, so it reaches Strings.format as a String, not a
     * long.
     */
    public static void logFormattedLong(long value, String format, ILog log, String tag) {
        String long_id = String.valueOf(value);
        log.warn(tag, Strings.format(format, long_id));
    }

    /**
     * getName includes the package, unlike appendSimpleClassName.
     */
    public static String appendClassName(Class cls, StringBuilder sb, String suffix) {
        sb.append(cls.getName());
        sb.append(suffix);
        return sb.toString();
    }

    public static void setTextFromResource(Context ctx, int resId, TextView textView) {
        textView.setText(ctx.getResources().getString(resId));
    }

    /**
     * Unlike append(String), this constructor throws NullPointerException for a null str.
     */
    public static StringBuilder newStringBuilder(String str) {
        return new StringBuilder(str);
    }

    /**
     * Shared tail of the seven wrappers below; append(Object) uses String.valueOf, so a null value
     * appends "null".
     */
    public static String closeToString(StringBuilder sb, Object value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    public static String appendTwoStrings(StringBuilder sb, String value, String suffix) {
        return closeToString(sb, value, suffix);
    }

    public static String appendStringAndClose(StringBuilder sb, String value, String suffix) {
        return closeToString(sb, value, suffix);
    }

    public static String appendAndToString(StringBuilder sb, String value, String suffix) {
        return closeToString(sb, value, suffix);
    }

    public static String appendAndClose(StringBuilder sb, String value, String suffix) {
        return closeToString(sb, value, suffix);
    }

    public static String appendAndBuild(StringBuilder sb, String value, String suffix) {
        return closeToString(sb, value, suffix);
    }

    /**
     * value is boxed to Boolean on the way in, so it prints as true or false.
     */
    public static String appendBooleanString(StringBuilder sb, boolean value, String suffix) {
        return closeToString(sb, value, suffix);
    }

    public static String appendToString(StringBuilder sb, Object value, String suffix) {
        return closeToString(sb, value, suffix);
    }

    public static String concat(String prefix, long value) {
        return prefix + value;
    }

    /**
     * Reads through the view's Resources directly rather than through its Context.
     */
    public static int getDimensionPixelSize(View view, int resId) {
        return view.getResources().getDimensionPixelSize(resId);
    }

    /**
     * The inflater uses the Context of the view passed as context, and the layout goes into
     * parent.
     */
    public static View inflate(View context, int layoutId, ViewGroup parent, boolean attachToRoot) {
        return LayoutInflater.from(context.getContext()).inflate(layoutId, parent, attachToRoot);
    }

    public static void showKeyboard(View view) {
        android.view.inputmethod.InputMethodManager imm = (android.view.inputmethod.InputMethodManager)
                view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT marks the request as not made directly by the user.
        imm.showSoftInput(view, android.view.inputmethod.InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * The element n places from the end: 1 is the last one.
     */
    public static Object getFromEnd(List list, int n) {
        // n of 0, n above the size, or an empty list throws IndexOutOfBoundsException.
        return list.get(list.size() - n);
    }

    /**
     * A bundle of string extras from key, value pairs.
     */
    public static Bundle bundleOf(String... keysAndValues) {
        Bundle bundle = new Bundle();
        // The loop stops when fewer than two strings remain, so a trailing key with no value is
        // dropped; e.g. ("a", "1", "b") yields only a=1. A repeated key keeps its last value.
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            bundle.putString(keysAndValues[i], keysAndValues[i + 1]);
        }
        return bundle;
    }
}
