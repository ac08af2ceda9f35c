/*
 * Defines an immutable wire message with four fields (a task number string, an operation enum
 * stored as its raw int, and two doubles) plus a mutable Builder that produces it. Bytes enter
 * through the static parseFrom methods or Builder.mergeFrom, which hand a CodedInputStream to
 * PARSER, which runs the private parsing constructor. Output goes through writeTo and
 * getSerializedSize, which both skip any field holding its default value. Both classes read their
 * shape from one file descriptor that the static block at the end builds from serialized data and
 * from TaskOperateEnumPB's descriptor. The message caches its size, hash and initialized state,
 * which is valid only because its fields never change after construction.
 */
package com.selnora.tubobo.msgprotocol.transfer;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;

/**
 * Holder class that is never instantiated; it owns the file descriptor and the field accessor
 * table shared by the message and its builder.
 */
public final class RequestTaskOperatePB {
  private RequestTaskOperatePB() {}
  /**
   * No extensions are declared for this message, so there is nothing to add to the registry.
   */
  public static void registerAllExtensions(
          ExtensionRegistryLite registry) {
  }

  public static void registerAllExtensions(
          ExtensionRegistry registry) {
    // ExtensionRegistry is a subclass of ExtensionRegistryLite, so the cast only selects the other
    // overload, which also adds nothing.
    registerAllExtensions(
            (ExtensionRegistryLite) registry);
  }
  /**
   * Read-only view implemented by both RequestTaskOperate and its Builder, so calling code can
   * read the fields from either one without building first.
   */
  public interface RequestTaskOperateOrBuilder extends
          // @@protoc_insertion_point(interface_extends:RequestTaskOperate)
          MessageOrBuilder {

    /**
     * <code>string taskNo = 1;</code>
     */
    String getTaskNo();
    /**
     * <code>string taskNo = 1;</code>
     */
    ByteString
    getTaskNoBytes();

    /**
     * <code>.TaskOperateEnum operate = 2;</code>
     */
    int getOperateValue();
    /**
     * <code>.TaskOperateEnum operate = 2;</code>
     */
    TaskOperateEnumPB.TaskOperateEnum getOperate();

    /**
     * <code>double latitude = 12;</code>
     */
    double getLatitude();

    /**
     * <code>double longitude = 13;</code>
     */
    double getLongitude();
  }
  /**
   * Protobuf type {@code RequestTaskOperate}
   */
  public  static final class RequestTaskOperate extends
          GeneratedMessageV3 implements
          // @@protoc_insertion_point(message_implements:RequestTaskOperate)
          RequestTaskOperateOrBuilder {
    private static final long serialVersionUID = 0L;
    // Use RequestTaskOperate.newBuilder() to construct.
    private RequestTaskOperate(GeneratedMessageV3.Builder<?> builder) {
      // The builder's field values are copied in afterwards by buildPartial; the superclass call
      // only takes over the builder's base state.
      super(builder);
    }
    /**
     * Default values: used for DEFAULT_INSTANCE and as the starting point of the parsing
     * constructor, so any field missing from the input keeps these values.
     */
    private RequestTaskOperate() {
      taskNo_ = "";
      operate_ = 0;
      latitude_ = 0D;
      longitude_ = 0D;
    }

    @Override
    public final UnknownFieldSet
    getUnknownFields() {
      // Always returns the empty set, because the parsing constructor skips unknown tags instead
      // of storing them; unknown data is therefore lost on a parse and re-serialize.
      return UnknownFieldSet.getDefaultInstance();
    }
    private RequestTaskOperate(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      // Resets every field to its default first, so an input that carries only some fields still
      // yields a fully defined message.
      this();
      try {
        boolean done = false;
        while (!done) {
          // A tag is the field number shifted left by three, ORed with the wire type; each case
          // below matches one field's expected tag.
          int tag = input.readTag();
          switch (tag) {
            // readTag returns 0 at the end of the input, which ends the loop normally.
            case 0:
              done = true;
              break;
            default: {
              // Unknown tags, and known field numbers arriving with an unexpected wire type, are
              // skipped; skipField returns false on an end-group tag, which also stops the loop.
              if (!input.skipField(tag)) {
                done = true;
              }
              break;
            }
            // 10 = (1 << 3) | 2: field 1 with length-delimited wire type; the read rejects bytes
            // that are not valid UTF-8.
            case 10: {
              String s = input.readStringRequireUtf8();

              taskNo_ = s;
              break;
            }
            case 16: {
              // The raw number is kept even when no enum constant matches it, so it survives a
              // re-serialize; getOperate maps such a value to UNRECOGNIZED.
              int rawValue = input.readEnum();

              operate_ = rawValue;
              break;
            }
            // 97 = (12 << 3) | 1: field 12 as a fixed 64-bit value.
            case 97: {

              latitude_ = input.readDouble();
              break;
            }
            // 105 = (13 << 3) | 1: field 13 as a fixed 64-bit value.
            case 105: {

              longitude_ = input.readDouble();
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // Attaches the half-filled message to the exception so a caller such as Builder.mergeFrom
        // can still merge whatever was read before the failure.
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
      } finally {
        // Runs on success and on failure, so the object is finalized even when it only travels
        // inside an exception.
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor
    getDescriptor() {
      return RequestTaskOperatePB.internal_static_RequestTaskOperate_descriptor;
    }

    @Override
    protected FieldAccessorTable
    internalGetFieldAccessorTable() {
      // The table maps field names to accessor methods for reflective access such as setField; it
      // is filled in lazily on first use for these two classes.
      return RequestTaskOperatePB.internal_static_RequestTaskOperate_fieldAccessorTable
              .ensureFieldAccessorsInitialized(
                      RequestTaskOperatePB.RequestTaskOperate.class, RequestTaskOperatePB.RequestTaskOperate.Builder.class);
    }

    public static final int TASKNO_FIELD_NUMBER = 1;
    /**
     * Holds either a String or a UTF-8 ByteString; the getters below convert between the two on
     * demand and cache the result here, which is why the field is volatile.
     */
    private volatile Object taskNo_;
    /**
     * <code>string taskNo = 1;</code>
     */
    public String getTaskNo() {
      // Returns the cached String, or decodes the stored ByteString once and keeps the String for
      // later calls.
      Object ref = taskNo_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
                (ByteString) ref;
        String s = bs.toStringUtf8();
        taskNo_ = s;
        return s;
      }
    }
    /**
     * <code>string taskNo = 1;</code>
     */
    public ByteString
    getTaskNoBytes() {
      Object ref = taskNo_;
      if (ref instanceof String) {
        // Encodes the String once and keeps the bytes, so writeTo and getSerializedSize do not
        // re-encode on every call.
        ByteString b =
                ByteString.copyFromUtf8(
                        (String) ref);
        taskNo_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int OPERATE_FIELD_NUMBER = 2;
    private int operate_;
    /**
     * <code>.TaskOperateEnum operate = 2;</code>
     */
    public int getOperateValue() {
      return operate_;
    }
    /**
     * <code>.TaskOperateEnum operate = 2;</code>
     */
    public TaskOperateEnumPB.TaskOperateEnum getOperate() {
      // valueOf returns null for a number with no matching constant; such a value, for example one
      // set through setOperateValue, is reported as UNRECOGNIZED instead.
      TaskOperateEnumPB.TaskOperateEnum result = TaskOperateEnumPB.TaskOperateEnum.valueOf(operate_);
      return result == null ? TaskOperateEnumPB.TaskOperateEnum.UNRECOGNIZED : result;
    }

    public static final int LATITUDE_FIELD_NUMBER = 12;
    private double latitude_;
    /**
     * <code>double latitude = 12;</code>
     */
    public double getLatitude() {
      return latitude_;
    }

    public static final int LONGITUDE_FIELD_NUMBER = 13;
    private double longitude_;
    /**
     * <code>double longitude = 13;</code>
     */
    public double getLongitude() {
      return longitude_;
    }

    /**
     * Three states: -1 not yet checked, 1 initialized, 0 not initialized.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      // No field is required, so the check always passes and the result is cached as 1.
      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
      // Fields equal to their default are not written at all; a message with every field at its
      // default serializes to zero bytes.
      if (!getTaskNoBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 1, taskNo_);
      }
      // The skip test compares against the number of the GRAB constant, so an operate equal to
      // that number is left off the wire and reads back as the parser's default of 0.
      if (operate_ != TaskOperateEnumPB.TaskOperateEnum.GRAB.getNumber()) {
        output.writeEnum(2, operate_);
      }
      // Java treats -0.0 as equal to 0D, so a latitude of -0.0 is not written and parses back as
      // 0.0, while NaN differs from 0D and is written.
      if (latitude_ != 0D) {
        output.writeDouble(12, latitude_);
      }
      if (longitude_ != 0D) {
        output.writeDouble(13, longitude_);
      }
    }

    @Override
    public int getSerializedSize() {
      // memoizedSize starts at -1; any other value is a size already computed for this immutable
      // message.
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      // Example: taskNo "T1" costs 1 tag byte + 1 length byte + 2 data bytes = 4 bytes.
      if (!getTaskNoBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(1, taskNo_);
      }
      if (operate_ != TaskOperateEnumPB.TaskOperateEnum.GRAB.getNumber()) {
        size += CodedOutputStream
                .computeEnumSize(2, operate_);
      }
      if (latitude_ != 0D) {
        // A double field costs 9 bytes here: one tag byte, since 97 and 105 are below 128, plus 8
        // data bytes.
        size += CodedOutputStream
                .computeDoubleSize(12, latitude_);
      }
      if (longitude_ != 0D) {
        size += CodedOutputStream
                .computeDoubleSize(13, longitude_);
      }
      // Caching must mirror the skip rules in writeTo exactly, or the size would not match the
      // bytes written.
      memoizedSize = size;
      return size;
    }

    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
        return true;
      }
      // Objects of other types fall back to the superclass comparison instead of returning false
      // directly.
      if (!(obj instanceof RequestTaskOperatePB.RequestTaskOperate)) {
        return super.equals(obj);
      }
      RequestTaskOperatePB.RequestTaskOperate other = (RequestTaskOperatePB.RequestTaskOperate) obj;

      boolean result = true;
      result = result && getTaskNo()
              .equals(other.getTaskNo());
      result = result && operate_ == other.operate_;
      // Compares bit patterns, so NaN equals NaN, but 0.0 and -0.0 are unequal even though they
      // serialize identically.
      result = result && (
              Double.doubleToLongBits(getLatitude())
                      == Double.doubleToLongBits(
                      other.getLatitude()));
      result = result && (
              Double.doubleToLongBits(getLongitude())
                      == Double.doubleToLongBits(
                      other.getLongitude()));
      return result;
    }

    @Override
    public int hashCode() {
      // 0 means the hash has not yet been computed; a computed hash that happens to be 0 is simply
      // recomputed on every call.
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      // Mixes the descriptor, then each field number and its value, using fixed multipliers, so
      // equal messages, as defined by equals, get equal hashes.
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      hash = (37 * hash) + TASKNO_FIELD_NUMBER;
      hash = (53 * hash) + getTaskNo().hashCode();
      hash = (37 * hash) + OPERATE_FIELD_NUMBER;
      hash = (53 * hash) + operate_;
      hash = (37 * hash) + LATITUDE_FIELD_NUMBER;
      hash = (53 * hash) + Internal.hashLong(
              Double.doubleToLongBits(getLatitude()));
      hash = (37 * hash) + LONGITUDE_FIELD_NUMBER;
      hash = (53 * hash) + Internal.hashLong(
              Double.doubleToLongBits(getLongitude()));
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    /**
     * The byte-array and ByteString variants report malformed input as
     * InvalidProtocolBufferException.
     */
    public static RequestTaskOperatePB.RequestTaskOperate parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static RequestTaskOperatePB.RequestTaskOperate parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static RequestTaskOperatePB.RequestTaskOperate parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static RequestTaskOperatePB.RequestTaskOperate parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * Stream variants pass on I/O errors from the stream as IOException instead of wrapping them.
     */
    public static RequestTaskOperatePB.RequestTaskOperate parseFrom(InputStream input)
            throws IOException {
      return GeneratedMessageV3
              .parseWithIOException(PARSER, input);
    }
    public static RequestTaskOperatePB.RequestTaskOperate parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
      return GeneratedMessageV3
              .parseWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix first and then exactly that many bytes, so several messages can
     * follow one another on one stream.
     */
    public static RequestTaskOperatePB.RequestTaskOperate parseDelimitedFrom(InputStream input)
            throws IOException {
      return GeneratedMessageV3
              .parseDelimitedWithIOException(PARSER, input);
    }
    public static RequestTaskOperatePB.RequestTaskOperate parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
      return GeneratedMessageV3
              .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static RequestTaskOperatePB.RequestTaskOperate parseFrom(
            CodedInputStream input)
            throws IOException {
      return GeneratedMessageV3
              .parseWithIOException(PARSER, input);
    }
    public static RequestTaskOperatePB.RequestTaskOperate parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
      return GeneratedMessageV3
              .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    public static RequestTaskOperatePB.RequestTaskOperate.Builder newBuilder() {
      // Each call returns a fresh builder holding default values; builders are never shared.
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static RequestTaskOperatePB.RequestTaskOperate.Builder newBuilder(RequestTaskOperatePB.RequestTaskOperate prototype) {
      // Only fields of the prototype that differ from their defaults are copied, which still gives
      // an equal copy because unset fields are defaults anyway.
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
      // The default instance has nothing to copy, so the merge is skipped.
      return this == DEFAULT_INSTANCE
              ? new RequestTaskOperatePB.RequestTaskOperate.Builder() : new RequestTaskOperatePB.RequestTaskOperate.Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
            BuilderParent parent) {
      // The parent is notified through onChanged when this builder is modified.
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code RequestTaskOperate}
     */
    public static final class Builder extends
            GeneratedMessageV3.Builder<Builder> implements
            // @@protoc_insertion_point(builder_implements:RequestTaskOperate)
            RequestTaskOperateOrBuilder {
      /**
       * Builder keeps its own mutable copies of the four fields and is not thread-safe; build and
       * buildPartial copy them into a new immutable message, leaving the builder usable
       * afterwards.
       */
      public static final Descriptors.Descriptor
      getDescriptor() {
        return RequestTaskOperatePB.internal_static_RequestTaskOperate_descriptor;
      }

      @Override
      protected FieldAccessorTable
      internalGetFieldAccessorTable() {
        return RequestTaskOperatePB.internal_static_RequestTaskOperate_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        RequestTaskOperatePB.RequestTaskOperate.class, RequestTaskOperatePB.RequestTaskOperate.Builder.class);
      }

      // Construct using RequestTaskOperate.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
              BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        if (RequestTaskOperatePB.RequestTaskOperate.alwaysUseFieldBuilders) {
        }
      }
      @Override
      public Builder clear() {
        // Clears the base state, then resets the four fields to the same defaults as the message's
        // no-argument constructor.
        super.clear();
        taskNo_ = "";

        operate_ = 0;

        latitude_ = 0D;

        longitude_ = 0D;

        return this;
      }

      @Override
      public Descriptors.Descriptor
      getDescriptorForType() {
        return RequestTaskOperatePB.internal_static_RequestTaskOperate_descriptor;
      }

      @Override
      public RequestTaskOperatePB.RequestTaskOperate getDefaultInstanceForType() {
        return RequestTaskOperatePB.RequestTaskOperate.getDefaultInstance();
      }

      @Override
      public RequestTaskOperatePB.RequestTaskOperate build() {
        // isInitialized always returns true here, so this check never throws.
        RequestTaskOperatePB.RequestTaskOperate result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public RequestTaskOperatePB.RequestTaskOperate buildPartial() {
        // Copies taskNo_ in whichever form it holds, String or ByteString; the message getters
        // convert it later if needed.
        RequestTaskOperatePB.RequestTaskOperate result = new RequestTaskOperatePB.RequestTaskOperate(this);
        result.taskNo_ = taskNo_;
        result.operate_ = operate_;
        result.latitude_ = latitude_;
        result.longitude_ = longitude_;
        onBuilt();
        return result;
      }

      @Override
      public Builder clone() {
        // The following overrides only delegate to the superclass and narrow the return type to
        // Builder so calls can be chained.
        return super.clone();
      }
      @Override
      public Builder setField(
              Descriptors.FieldDescriptor field,
              Object value) {
        return super.setField(field, value);
      }
      @Override
      public Builder clearField(
              Descriptors.FieldDescriptor field) {
        return super.clearField(field);
      }
      @Override
      public Builder clearOneof(
              Descriptors.OneofDescriptor oneof) {
        return super.clearOneof(oneof);
      }
      @Override
      public Builder setRepeatedField(
              Descriptors.FieldDescriptor field,
              int index, Object value) {
        return super.setRepeatedField(field, index, value);
      }
      @Override
      public Builder addRepeatedField(
              Descriptors.FieldDescriptor field,
              Object value) {
        return super.addRepeatedField(field, value);
      }
      @Override
      public Builder mergeFrom(Message other) {
        // Same-type messages take the direct field copy below; any other Message is merged
        // reflectively by the superclass through the descriptor.
        if (other instanceof RequestTaskOperatePB.RequestTaskOperate) {
          return mergeFrom((RequestTaskOperatePB.RequestTaskOperate)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(RequestTaskOperatePB.RequestTaskOperate other) {
        // Merging the default instance cannot change anything, so it returns at once.
        if (other == RequestTaskOperatePB.RequestTaskOperate.getDefaultInstance()) return this;
        // Copies the raw String or ByteString without re-encoding it.
        if (!other.getTaskNo().isEmpty()) {
          taskNo_ = other.taskNo_;
          onChanged();
        }
        // This test uses 0 as the default, unlike writeTo, which tests against the number of GRAB.
        if (other.operate_ != 0) {
          setOperateValue(other.getOperateValue());
        }
        // Zero fields in other never overwrite this builder: merging latitude 0.0 into a builder
        // holding 5.5 leaves 5.5, so merging cannot clear a field.
        if (other.getLatitude() != 0D) {
          setLatitude(other.getLatitude());
        }
        if (other.getLongitude() != 0D) {
          setLongitude(other.getLongitude());
        }
        onChanged();
        return this;
      }

      @Override
      public final boolean isInitialized() {
        // No field is required, so any builder can be built.
        return true;
      }

      @Override
      public Builder mergeFrom(
              CodedInputStream input,
              ExtensionRegistryLite extensionRegistry)
              throws IOException {
        RequestTaskOperatePB.RequestTaskOperate parsedMessage = null;
        try {
          // If parsing fails partway, the finally block still merges the fields read so far before
          // the exception reaches the caller.
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (RequestTaskOperatePB.RequestTaskOperate) e.getUnfinishedMessage();
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }

      /**
       * Same String-or-ByteString caching as the message field, without volatile, since builders
       * are not meant to be shared between threads.
       */
      private Object taskNo_ = "";
      /**
       * <code>string taskNo = 1;</code>
       */
      public String getTaskNo() {
        Object ref = taskNo_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          taskNo_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>string taskNo = 1;</code>
       */
      public ByteString
      getTaskNoBytes() {
        Object ref = taskNo_;
        if (ref instanceof String) {
          ByteString b = ByteString.copyFromUtf8(
                  (String) ref);
          taskNo_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>string taskNo = 1;</code>
       */
      public Builder setTaskNo(
              String value) {
        // Null is rejected; clearTaskNo is the way to return to the empty default.
        if (value == null) {
          throw new NullPointerException();
        }

        taskNo_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>string taskNo = 1;</code>
       */
      public Builder clearTaskNo() {

        // Takes the default instance's value, which is the empty string set by its constructor.
        taskNo_ = getDefaultInstance().getTaskNo();
        onChanged();
        return this;
      }
      /**
       * <code>string taskNo = 1;</code>
       */
      public Builder setTaskNoBytes(
              ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        // Bytes that are not valid UTF-8 are rejected here, so a later getTaskNo can always decode
        // them.
        checkByteStringIsUtf8(value);

        taskNo_ = value;
        onChanged();
        return this;
      }

      private int operate_ = 0;
      /**
       * <code>.TaskOperateEnum operate = 2;</code>
       */
      public int getOperateValue() {
        return operate_;
      }
      /**
       * <code>.TaskOperateEnum operate = 2;</code>
       */
      public Builder setOperateValue(int value) {
        // Any int is accepted without checking, including numbers with no enum constant;
        // getOperate then reports UNRECOGNIZED.
        operate_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>.TaskOperateEnum operate = 2;</code>
       */
      public TaskOperateEnumPB.TaskOperateEnum getOperate() {
        TaskOperateEnumPB.TaskOperateEnum result = TaskOperateEnumPB.TaskOperateEnum.valueOf(operate_);
        return result == null ? TaskOperateEnumPB.TaskOperateEnum.UNRECOGNIZED : result;
      }
      /**
       * <code>.TaskOperateEnum operate = 2;</code>
       */
      public Builder setOperate(TaskOperateEnumPB.TaskOperateEnum value) {
        if (value == null) {
          throw new NullPointerException();
        }

        // Stores only the numeric value; the enum object itself is not kept.
        operate_ = value.getNumber();
        onChanged();
        return this;
      }
      /**
       * <code>.TaskOperateEnum operate = 2;</code>
       */
      public Builder clearOperate() {

        // Sets the raw number to 0, the same value used by the parser's default.
        operate_ = 0;
        onChanged();
        return this;
      }

      private double latitude_ ;
      /**
       * <code>double latitude = 12;</code>
       */
      public double getLatitude() {
        return latitude_;
      }
      /**
       * <code>double latitude = 12;</code>
       */
      public Builder setLatitude(double value) {

        // Any double is accepted, including NaN and infinities; no range check is made on latitude
        // or longitude.
        latitude_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>double latitude = 12;</code>
       */
      public Builder clearLatitude() {

        latitude_ = 0D;
        onChanged();
        return this;
      }

      private double longitude_ ;
      /**
       * <code>double longitude = 13;</code>
       */
      public double getLongitude() {
        return longitude_;
      }
      /**
       * <code>double longitude = 13;</code>
       */
      public Builder setLongitude(double value) {

        longitude_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>double longitude = 13;</code>
       */
      public Builder clearLongitude() {

        longitude_ = 0D;
        onChanged();
        return this;
      }
      @Override
      public final Builder setUnknownFields(
              final UnknownFieldSet unknownFields) {
        // Discards the given set and returns this builder unchanged, so unknown fields are never
        // kept; mergeUnknownFields below does the same.
        return this;
      }

      @Override
      public final Builder mergeUnknownFields(
              final UnknownFieldSet unknownFields) {
        return this;
      }


      // @@protoc_insertion_point(builder_scope:RequestTaskOperate)
    }

    // @@protoc_insertion_point(class_scope:RequestTaskOperate)
    private static final RequestTaskOperatePB.RequestTaskOperate DEFAULT_INSTANCE;
    static {
      // Built with the no-argument constructor, so every field holds its default; newBuilder and
      // equality shortcuts compare against this one object.
      DEFAULT_INSTANCE = new RequestTaskOperatePB.RequestTaskOperate();
    }

    public static RequestTaskOperatePB.RequestTaskOperate getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static final Parser<RequestTaskOperate>
            PARSER = new AbstractParser<RequestTaskOperate>() {
      @Override
      public RequestTaskOperate parsePartialFrom(
              CodedInputStream input,
              ExtensionRegistryLite extensionRegistry)
              throws InvalidProtocolBufferException {
        // All parse paths end here; the parsing constructor does the actual reading, and
        // AbstractParser turns partial or failed results into exceptions.
        return new RequestTaskOperate(input, extensionRegistry);
      }
    };

    /**
     * Exposes the same shared, stateless parser to callers that parse on their own.
     */
    public static Parser<RequestTaskOperate> parser() {
      return PARSER;
    }

    @Override
    public Parser<RequestTaskOperate> getParserForType() {
      return PARSER;
    }

    @Override
    public RequestTaskOperatePB.RequestTaskOperate getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * Set once by the static block below and read by both the message and builder getDescriptor and
   * accessor methods.
   */
  private static final Descriptors.Descriptor
          internal_static_RequestTaskOperate_descriptor;
  private static final
  GeneratedMessageV3.FieldAccessorTable
          internal_static_RequestTaskOperate_fieldAccessorTable;

  public static Descriptors.FileDescriptor
  getDescriptor() {
    return descriptor;
  }
  private static Descriptors.FileDescriptor
          descriptor;
  static {
    // Serialized descriptor data for the message type; it must stay consistent with the tags,
    // field numbers and accessor names used above.
    String[] descriptorData = {
            "\n\030RequestTaskOperate.proto\032\025TaskOperate" +
                    "Enum.proto\"l\n\022RequestTaskOperate\022\016\n\006task" +
                    "No\030\001 \001(\t\022!\n\007operate\030\002 \001(\0162\020.TaskOperate" +
                    "Enum\022\020\n\010latitude\030\014 \001(\001\022\021\n\tlongitude\030\r \001(\001" +
                    "B?\n'com.selnora.tubobo.msgprotocol.t" +
                    "ransferB\024RequestTaskOperatePBb\006proto3"
    };
    // Called once the file descriptor is built, to store it in the static field; returning null
    // means there are no extensions to register.
    Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
            new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
              public ExtensionRegistry assignDescriptors(
                      Descriptors.FileDescriptor root) {
                descriptor = root;
                return null;
              }
            };
    // The file depends on TaskOperateEnumPB, whose descriptor must be passed in so the operate
    // field can resolve its enum type.
    Descriptors.FileDescriptor
            .internalBuildGeneratedFileFrom(descriptorData,
                    new Descriptors.FileDescriptor[] {
                            TaskOperateEnumPB.getDescriptor(),
                    }, assigner);
    // The file declares only this one message type, so it sits at index 0.
    internal_static_RequestTaskOperate_descriptor =
            getDescriptor().getMessageTypes().get(0);
    // Names are in field order and must match the accessor names, such as getTaskNo and
    // setLatitude, because the table locates those methods by reflection.
    internal_static_RequestTaskOperate_fieldAccessorTable = new
            GeneratedMessageV3.FieldAccessorTable(
            internal_static_RequestTaskOperate_descriptor,
            new String[] { "TaskNo", "Operate", "Latitude", "Longitude", });
    // Calling it makes sure TaskOperateEnumPB's static setup has run before this class is used.
    TaskOperateEnumPB.getDescriptor();
  }

  // @@protoc_insertion_point(outer_class_scope)
}
