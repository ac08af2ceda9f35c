package com.selnora.tubobo.msgprotocol.transfer;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;

public final class ResponseTaskListItemPB
{
	  private static final Descriptors.Descriptor internal_static_ResponseTaskListItem_descriptor;
	  private static final GeneratedMessageV3.FieldAccessorTable internal_static_ResponseTaskListItem_fieldAccessorTable;
	  private static Descriptors.FileDescriptor descriptor;
	  
	public static final class ResponseTaskListItem extends GeneratedMessageV3
	  implements ResponseTaskListItemPB.ResponseTaskListItemOrBuilder
	{
	
		    private static final long serialVersionUID = 0L;
		    public static final int ORDERID_FIELD_NUMBER = 1;
		    private volatile Object orderId_;
		    public static final int SENDERADDRESS_FIELD_NUMBER = 2;
		    private volatile Object senderAddress_;
		    public static final int SENDERDISTANCE_FIELD_NUMBER = 3;
		    private float senderDistance_;
		    public static final int SENDERNAME_FIELD_NUMBER = 7;
		    private volatile Object senderName_;
		    public static final int RECEIVERADDRESS_FIELD_NUMBER = 8;
		    private volatile Object receiverAddress_;
		    public static final int RECEIVERDISTANCE_FIELD_NUMBER = 9;
		    private float receiverDistance_;
		    public static final int RECEIVERNAME_FIELD_NUMBER = 12;
		    private volatile Object receiverName_;
		    public static final int RECEIVERPHONE_FIELD_NUMBER = 13;
		    private volatile Object receiverPhone_;
		    public static final int ORDERTYPE_FIELD_NUMBER = 14;
		    private volatile Object orderType_;
		    public static final int INCOME_FIELD_NUMBER = 15;
		    private float income_;
		    public static final int DELIVERYFEE_FIELD_NUMBER = 16;
		    private float deliveryFee_;
		    public static final int TIPFEE_FIELD_NUMBER = 17;
		    private float tipFee_;
		    private byte memoizedIsInitialized = -1;
		    private static final ResponseTaskListItem DEFAULT_INSTANCE = new ResponseTaskListItem();
		    
		    private static final Parser<ResponseTaskListItem> PARSER = new AbstractParser<ResponseTaskListItem>() {
		      public ResponseTaskListItemPB.ResponseTaskListItem parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
		        return new ResponseTaskListItem(input, extensionRegistry);
		      }
		    };
	  
		    private ResponseTaskListItem(com.google.protobuf.GeneratedMessageV3.Builder<?> builder)
		    {
		      super(builder);
		    }
		    
		    private ResponseTaskListItem()
		    {
		      this.orderId_ = "";
		      this.senderAddress_ = "";
		      this.senderDistance_ = 0.0F;
		      this.senderName_ = "";
		      this.receiverAddress_ = "";
		      this.receiverDistance_ = 0.0F;
		      this.receiverName_ = "";
		      this.receiverPhone_ = "";
		      this.orderType_ = "";
		      this.income_ = 0.0F;
		      this.deliveryFee_ = 0.0F;
		      this.tipFee_ = 0.0F;
		    }
		    
		    public final UnknownFieldSet getUnknownFields()
		    {
		      return UnknownFieldSet.getDefaultInstance();
		    }
		    
		    private ResponseTaskListItem(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
		    {
		      this();
		      boolean done = false;
		      
		      try
		      {
		      while (!done) {
						int tag = input.readTag();
						
						switch (tag)
						{
						case 0: 
							done = true;
							break;
						default:
							if (!input.skipField(tag))
							{
								done = true;
							}
							break;
						case 10: 
							this.orderId_ = input.readStringRequireUtf8();
							break;
						case 18: 
							this.senderAddress_ = input.readStringRequireUtf8();
							break;
						case 29: 
							this.senderDistance_ = input.readFloat();
							break;
						case 58: 
							this.senderName_ = input.readStringRequireUtf8();
							break;
						case 66: 
							this.receiverAddress_ = input.readStringRequireUtf8();
							break;
						case 77: 
							this.receiverDistance_ = input.readFloat();
							break;
						case 98: 
							this.receiverName_ = input.readStringRequireUtf8();
							break;
						case 106: 
							this.receiverPhone_ = input.readStringRequireUtf8();
							break;
						case 114: 
							this.orderType_ = input.readStringRequireUtf8();
							break;
						case 125:
							this.income_ = input.readFloat();
							break;
						case 133: 
							this.deliveryFee_ = input.readFloat();
							continue;
					
						case 141: 
							this.tipFee_ = input.readFloat();
						}
				}
		      }
		      catch (InvalidProtocolBufferException e)
		      {
		        throw e.setUnfinishedMessage(this);
		      }
		      catch (IOException e)
		      {
		        throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
		      }
		      finally
		      {
		        makeExtensionsImmutable();
		      }
		    }
		    
		    public static final Descriptors.Descriptor getDescriptor()
		    {
		      return ResponseTaskListItemPB.internal_static_ResponseTaskListItem_descriptor;
		    }
		    
		    protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable()
		    {
		      return ResponseTaskListItemPB.internal_static_ResponseTaskListItem_fieldAccessorTable.ensureFieldAccessorsInitialized(ResponseTaskListItem.class, ResponseTaskListItem.Builder.class);
		    }
		    
		    public String getOrderId()
		    {
		      Object ref = this.orderId_;
		      if ((ref instanceof String)) {
		        return (String)ref;
		      }
		      ByteString bs = (ByteString)ref;
		      String s = bs.toStringUtf8();
		      this.orderId_ = s;
		      return s;
		    }
		    
		    public ByteString getOrderIdBytes()
		    {
		      Object ref = this.orderId_;
		      if ((ref instanceof String))
		      {
		        ByteString b = ByteString.copyFromUtf8((String)ref);
		        this.orderId_ = b;
		        return b;
		      }
		      return (ByteString)ref;
		    }
		    
		    public String getSenderAddress()
		    {
		      Object ref = this.senderAddress_;
		      if ((ref instanceof String)) {
		        return (String)ref;
		      }
		      ByteString bs = (ByteString)ref;
		      String s = bs.toStringUtf8();
		      this.senderAddress_ = s;
		      return s;
		    }
		    
		    public ByteString getSenderAddressBytes()
		    {
		      Object ref = this.senderAddress_;
		      if ((ref instanceof String))
		      {
		        ByteString b = ByteString.copyFromUtf8((String)ref);
		        this.senderAddress_ = b;
		        return b;
		      }
		      return (ByteString)ref;
		    }
		    
		    public float getSenderDistance()
		    {
		      return this.senderDistance_;
		    }
		    
		    public String getSenderName()
		    {
		      Object ref = this.senderName_;
		      if ((ref instanceof String)) {
		        return (String)ref;
		      }
		      ByteString bs = (ByteString)ref;
		      String s = bs.toStringUtf8();
		      this.senderName_ = s;
		      return s;
		    }
		    
		    public ByteString getSenderNameBytes()
		    {
		      Object ref = this.senderName_;
		      if ((ref instanceof String))
		      {
		        ByteString b = ByteString.copyFromUtf8((String)ref);
		        this.senderName_ = b;
		        return b;
		      }
		      return (ByteString)ref;
		    }
		    
		    public String getReceiverAddress()
		    {
		      Object ref = this.receiverAddress_;
		      if ((ref instanceof String)) {
		        return (String)ref;
		      }
		      ByteString bs = (ByteString)ref;
		      String s = bs.toStringUtf8();
		      this.receiverAddress_ = s;
		      return s;
		    }
		    
		    public ByteString getReceiverAddressBytes()
		    {
		      Object ref = this.receiverAddress_;
		      if ((ref instanceof String))
		      {
		        ByteString b = ByteString.copyFromUtf8((String)ref);
		        this.receiverAddress_ = b;
		        return b;
		      }
		      return (ByteString)ref;
		    }
		    
		    public float getReceiverDistance()
		    {
		      return this.receiverDistance_;
		    }
		    
		    public String getReceiverName()
		    {
		      Object ref = this.receiverName_;
		      if ((ref instanceof String)) {
		        return (String)ref;
		      }
		      ByteString bs = (ByteString)ref;
		      String s = bs.toStringUtf8();
		      this.receiverName_ = s;
		      return s;
		    }
		    
		    public ByteString getReceiverNameBytes()
		    {
		      Object ref = this.receiverName_;
		      if ((ref instanceof String))
		      {
		        ByteString b = ByteString.copyFromUtf8((String)ref);
		        this.receiverName_ = b;
		        return b;
		      }
		      return (ByteString)ref;
		    }
		    
		    public String getReceiverPhone()
		    {
		      Object ref = this.receiverPhone_;
		      if ((ref instanceof String)) {
		        return (String)ref;
		      }
		      ByteString bs = (ByteString)ref;
		      String s = bs.toStringUtf8();
		      this.receiverPhone_ = s;
		      return s;
		    }
		    
		    public ByteString getReceiverPhoneBytes()
		    {
		      Object ref = this.receiverPhone_;
		      if ((ref instanceof String))
		      {
		        ByteString b = ByteString.copyFromUtf8((String)ref);
		        this.receiverPhone_ = b;
		        return b;
		      }
		      return (ByteString)ref;
		    }
		    
		    public String getOrderType()
		    {
		      Object ref = this.orderType_;
		      if ((ref instanceof String)) {
		        return (String)ref;
		      }
		      ByteString bs = (ByteString)ref;
		      String s = bs.toStringUtf8();
		      this.orderType_ = s;
		      return s;
		    }
		    
		    public ByteString getOrderTypeBytes()
		    {
		      Object ref = this.orderType_;
		      if ((ref instanceof String))
		      {
		        ByteString b = ByteString.copyFromUtf8((String)ref);
		        this.orderType_ = b;
		        return b;
		      }
		      return (ByteString)ref;
		    }
		    
		    public float getIncome()
		    {
		      return this.income_;
		    }
		    
		    public float getDeliveryFee()
		    {
		      return this.deliveryFee_;
		    }
		    
		    public float getTipFee()
		    {
		      return this.tipFee_;
		    }
		    
		    public final boolean isInitialized()
		    {
		      byte isInitialized = this.memoizedIsInitialized;
		      if (isInitialized == 1) {
		        return true;
		      }
		      if (isInitialized == 0) {
		        return false;
		      }
		      this.memoizedIsInitialized = 1;
		      return true;
		    }
		    
		    public void writeTo(CodedOutputStream output)
		      throws IOException
		    {
		      if (!getOrderIdBytes().isEmpty()) {
		        GeneratedMessageV3.writeString(output, 1, this.orderId_);
		      }
		      if (!getSenderAddressBytes().isEmpty()) {
		        GeneratedMessageV3.writeString(output, 2, this.senderAddress_);
		      }
		      if (this.senderDistance_ != 0.0F) {
		        output.writeFloat(3, this.senderDistance_);
		      }
		      if (!getSenderNameBytes().isEmpty()) {
		        GeneratedMessageV3.writeString(output, 7, this.senderName_);
		      }
		      if (!getReceiverAddressBytes().isEmpty()) {
		        GeneratedMessageV3.writeString(output, 8, this.receiverAddress_);
		      }
		      if (this.receiverDistance_ != 0.0F) {
		        output.writeFloat(9, this.receiverDistance_);
		      }
		      if (!getReceiverNameBytes().isEmpty()) {
		        GeneratedMessageV3.writeString(output, 12, this.receiverName_);
		      }
		      if (!getReceiverPhoneBytes().isEmpty()) {
		        GeneratedMessageV3.writeString(output, 13, this.receiverPhone_);
		      }
		      if (!getOrderTypeBytes().isEmpty()) {
		        GeneratedMessageV3.writeString(output, 14, this.orderType_);
		      }
		      if (this.income_ != 0.0F) {
		        output.writeFloat(15, this.income_);
		      }
		      if (this.deliveryFee_ != 0.0F) {
		        output.writeFloat(16, this.deliveryFee_);
		      }
		      if (this.tipFee_ != 0.0F) {
		        output.writeFloat(17, this.tipFee_);
		      }
		    }
		    
		    public int getSerializedSize()
		    {
		      int size = this.memoizedSize;
		      if (size != -1) {
		        return size;
		      }
		      size = 0;
		      if (!getOrderIdBytes().isEmpty()) {
		        size += GeneratedMessageV3.computeStringSize(1, this.orderId_);
		      }
		      if (!getSenderAddressBytes().isEmpty()) {
		        size += GeneratedMessageV3.computeStringSize(2, this.senderAddress_);
		      }
		      if (this.senderDistance_ != 0.0F) {
		        size += CodedOutputStream.computeFloatSize(3, this.senderDistance_);
		      }
		      if (!getSenderNameBytes().isEmpty()) {
		        size += GeneratedMessageV3.computeStringSize(7, this.senderName_);
		      }
		      if (!getReceiverAddressBytes().isEmpty()) {
		        size += GeneratedMessageV3.computeStringSize(8, this.receiverAddress_);
		      }
		      if (this.receiverDistance_ != 0.0F) {
		        size += CodedOutputStream.computeFloatSize(9, this.receiverDistance_);
		      }
		      if (!getReceiverNameBytes().isEmpty()) {
		        size += GeneratedMessageV3.computeStringSize(12, this.receiverName_);
		      }
		      if (!getReceiverPhoneBytes().isEmpty()) {
		        size += GeneratedMessageV3.computeStringSize(13, this.receiverPhone_);
		      }
		      if (!getOrderTypeBytes().isEmpty()) {
		        size += GeneratedMessageV3.computeStringSize(14, this.orderType_);
		      }
		      if (this.income_ != 0.0F) {
		        size += CodedOutputStream.computeFloatSize(15, this.income_);
		      }
		      if (this.deliveryFee_ != 0.0F) {
		        size += CodedOutputStream.computeFloatSize(16, this.deliveryFee_);
		      }
		      if (this.tipFee_ != 0.0F) {
		        size += CodedOutputStream.computeFloatSize(17, this.tipFee_);
		      }
		      this.memoizedSize = size;
		      return size;
		    }
		    
		    public boolean equals(Object obj)
		    {
		      if (obj == this) {
		        return true;
		      }
		      if (!(obj instanceof ResponseTaskListItem)) {
		        return super.equals(obj);
		      }
		      ResponseTaskListItem other = (ResponseTaskListItem)obj;
		      
		      boolean result = true;
		      result = (result) && (getOrderId().equals(other.getOrderId()));
		      result = (result) && (getSenderAddress().equals(other.getSenderAddress()));
		      result = (result) && (Float.floatToIntBits(getSenderDistance()) == Float.floatToIntBits(other.getSenderDistance()));
		      result = (result) && (getSenderName().equals(other.getSenderName()));
		      result = (result) && (getReceiverAddress().equals(other.getReceiverAddress()));
		      result = (result) && (Float.floatToIntBits(getReceiverDistance()) == Float.floatToIntBits(other.getReceiverDistance()));
		      result = (result) && (getReceiverName().equals(other.getReceiverName()));
		      result = (result) && (getReceiverPhone().equals(other.getReceiverPhone()));
		      result = (result) && (getOrderType().equals(other.getOrderType()));
		      result = (result) && (Float.floatToIntBits(getIncome()) == Float.floatToIntBits(other.getIncome()));
		      
		      result = (result) && (Float.floatToIntBits(getDeliveryFee()) == Float.floatToIntBits(other.getDeliveryFee()));
		      
		      result = (result) && (Float.floatToIntBits(getTipFee()) == Float.floatToIntBits(other.getTipFee()));
		      
		      return result;
		    }
		    
		    public int hashCode()
		    {
		      if (this.memoizedHashCode != 0) {
		        return this.memoizedHashCode;
		      }
		      int hash = 41;
		      hash = 19 * hash + getDescriptor().hashCode();
		      hash = 37 * hash + 1;
		      hash = 53 * hash + getOrderId().hashCode();
		      hash = 37 * hash + 2;
		      hash = 53 * hash + getSenderAddress().hashCode();
		      hash = 37 * hash + 3;
		      hash = 53 * hash + Float.floatToIntBits(getSenderDistance());
		      hash = 37 * hash + 7;
		      hash = 53 * hash + getSenderName().hashCode();
		      hash = 37 * hash + 8;
		      hash = 53 * hash + getReceiverAddress().hashCode();
		      hash = 37 * hash + 9;
		      hash = 53 * hash + Float.floatToIntBits(getReceiverDistance());
		      hash = 37 * hash + 12;
		      hash = 53 * hash + getReceiverName().hashCode();
		      hash = 37 * hash + 13;
		      hash = 53 * hash + getReceiverPhone().hashCode();
		      hash = 37 * hash + 14;
		      hash = 53 * hash + getOrderType().hashCode();
		      hash = 37 * hash + 15;
		      hash = 53 * hash + Float.floatToIntBits(getIncome());
		      
		      hash = 37 * hash + 16;
		      hash = 53 * hash + Float.floatToIntBits(getDeliveryFee());
		      
		      hash = 37 * hash + 17;
		      hash = 53 * hash + Float.floatToIntBits(getTipFee());
		      hash = 29 * hash + this.unknownFields.hashCode();
		      this.memoizedHashCode = hash;
		      return hash;
		    }
		    
		    public static ResponseTaskListItem parseFrom(ByteString data)
		      throws InvalidProtocolBufferException
		    {
		      return (ResponseTaskListItemPB.ResponseTaskListItem)PARSER.parseFrom(data);
		    }
		    
		    public static ResponseTaskListItem parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
		      throws InvalidProtocolBufferException
		    {
		      return (ResponseTaskListItemPB.ResponseTaskListItem)PARSER.parseFrom(data, extensionRegistry);
		    }
		    
		    public static ResponseTaskListItem parseFrom(byte[] data)
		      throws InvalidProtocolBufferException
		    {
		      return (ResponseTaskListItemPB.ResponseTaskListItem)PARSER.parseFrom(data);
		    }
		    
		    public static ResponseTaskListItem parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
		      throws InvalidProtocolBufferException
		    {
		      return (ResponseTaskListItemPB.ResponseTaskListItem)PARSER.parseFrom(data, extensionRegistry);
		    }
		    
		    public static ResponseTaskListItem parseFrom(InputStream input)
		      throws IOException
		    {
		      return (ResponseTaskListItemPB.ResponseTaskListItem)GeneratedMessageV3.parseWithIOException(PARSER, input);
		    }
		    
		    public static ResponseTaskListItem parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
		      throws IOException
		    {
		      return (ResponseTaskListItemPB.ResponseTaskListItem)GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
		    }
		    
		    public static ResponseTaskListItem parseDelimitedFrom(InputStream input)
		      throws IOException
		    {
		      return (ResponseTaskListItemPB.ResponseTaskListItem)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
		    }
		    
		    public static ResponseTaskListItem parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
		      throws IOException
		    {
		      return (ResponseTaskListItemPB.ResponseTaskListItem)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
		    }
		    
		    public static ResponseTaskListItem parseFrom(CodedInputStream input)
		      throws IOException
		    {
		      return (ResponseTaskListItemPB.ResponseTaskListItem)GeneratedMessageV3.parseWithIOException(PARSER, input);
		    }
		    
		    public static ResponseTaskListItem parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
		      throws IOException
		    {
		      return (ResponseTaskListItemPB.ResponseTaskListItem)GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
		    }
		    
		    public Builder newBuilderForType()
		    {
		      return newBuilder();
		    }
		    
		    public static Builder newBuilder()
		    {
		      return DEFAULT_INSTANCE.toBuilder();
		    }
		    
		    public static Builder newBuilder(ResponseTaskListItem prototype)
		    {
		      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
		    }
		    
		    public Builder toBuilder()
		    {
		      return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
		    }
		    
		    protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent)
		    {
		      Builder builder = new Builder(parent);
		      return builder;
		    }
		    
		    public static ResponseTaskListItem getDefaultInstance()
		    {
		      return DEFAULT_INSTANCE;
		    }
		    
		    public static Parser<ResponseTaskListItem> parser()
		    {
		      return PARSER;
		    }
		    
		    public Parser<ResponseTaskListItem> getParserForType()
		    {
		      return PARSER;
		    }
		    
		    public ResponseTaskListItem getDefaultInstanceForType()
		    {
		      return DEFAULT_INSTANCE;
		    }
		    
		    public static final class Builder
		      extends GeneratedMessageV3.Builder<Builder>
		      implements ResponseTaskListItemPB.ResponseTaskListItemOrBuilder
		    {
		      private Object orderId_ = "";
		      private Object senderAddress_ = "";
		      private float senderDistance_;
		      private Object senderName_ = "";
		      private Object receiverAddress_ = "";
		      private float receiverDistance_;
		      private Object receiverName_ = "";
		      private Object receiverPhone_ = "";
		      private Object orderType_ = "";
		      private float income_;
		      private float deliveryFee_;
		      
		      private float tipFee_;
		      
		      public static final Descriptors.Descriptor getDescriptor()
		      {
		        return ResponseTaskListItemPB.internal_static_ResponseTaskListItem_descriptor;
		      }
		      
		      protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable()
		      {
		        return ResponseTaskListItemPB.internal_static_ResponseTaskListItem_fieldAccessorTable.ensureFieldAccessorsInitialized(ResponseTaskListItemPB.ResponseTaskListItem.class, ResponseTaskListItemPB.ResponseTaskListItem.Builder.class);
		      }
		      
		      private Builder()
		      {
		        maybeForceBuilderInitialization();
		      }
		      
		      private Builder(GeneratedMessageV3.BuilderParent parent)
		      {
		        super(parent);
		        maybeForceBuilderInitialization();
		      }
		      
		      private void maybeForceBuilderInitialization()
		      {
		        if (ResponseTaskListItemPB.ResponseTaskListItem.alwaysUseFieldBuilders) {}
		      }
		      
		      public Builder clear()
		      {
		        super.clear();
		        this.orderId_ = "";
		        
		        this.senderAddress_ = "";
		        
		        this.senderDistance_ = 0.0F;
		        
		        this.senderName_ = "";
		        
		        this.receiverAddress_ = "";
		        
		        this.receiverDistance_ = 0.0F;
		        
		        this.receiverName_ = "";
		        
		        this.receiverPhone_ = "";
		        
		        this.orderType_ = "";
		        
		        this.income_ = 0.0F;
		        
		        this.deliveryFee_ = 0.0F;
		        
		        this.tipFee_ = 0.0F;
		        
		        return this;
		      }
		      
		      public Descriptors.Descriptor getDescriptorForType()
		      {
		        return ResponseTaskListItemPB.internal_static_ResponseTaskListItem_descriptor;
		      }
		      
		      public ResponseTaskListItemPB.ResponseTaskListItem getDefaultInstanceForType()
		      {
		        return ResponseTaskListItemPB.ResponseTaskListItem.getDefaultInstance();
		      }
		      
		      public ResponseTaskListItemPB.ResponseTaskListItem build()
		      {
		        ResponseTaskListItemPB.ResponseTaskListItem result = buildPartial();
		        if (!result.isInitialized()) {
		          throw newUninitializedMessageException(result);
		        }
		        return result;
		      }
		      
		      public ResponseTaskListItemPB.ResponseTaskListItem buildPartial()
		      {
		        ResponseTaskListItemPB.ResponseTaskListItem result = new ResponseTaskListItemPB.ResponseTaskListItem(this);
		        
		        result.orderId_ = this.orderId_;
		        result.senderAddress_ = this.senderAddress_;
		        result.senderDistance_ = this.senderDistance_;
		        result.senderName_ = this.senderName_;
		        result.receiverAddress_ = this.receiverAddress_;
		        result.receiverDistance_ = this.receiverDistance_;
		        result.receiverName_ = this.receiverName_;
		        result.receiverPhone_ = this.receiverPhone_;
		        result.orderType_ = this.orderType_;
		        result.income_ = this.income_;
		        result.deliveryFee_ = this.deliveryFee_;
		        result.tipFee_ = this.tipFee_;
		        
		        onBuilt();
		        return result;
		      }
		      
		      public Builder clone()
		      {
		        return (Builder)super.clone();
		      }
		      
		      public Builder setField(Descriptors.FieldDescriptor field, Object value)
		      {
		        return (Builder)super.setField(field, value);
		      }
		      
		      public Builder clearField(Descriptors.FieldDescriptor field)
		      {
		        return (Builder)super.clearField(field);
		      }
		      
		      public Builder clearOneof(Descriptors.OneofDescriptor oneof)
		      {
		        return (Builder)super.clearOneof(oneof);
		      }
		      
		      public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value)
		      {
		        return (Builder)super.setRepeatedField(field, index, value);
		      }
		      
		      public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value)
		      {
		        return (Builder)super.addRepeatedField(field, value);
		      }
		      
		      public Builder mergeFrom(Message other)
		      {
		        if ((other instanceof ResponseTaskListItemPB.ResponseTaskListItem)) {
		          return mergeFrom((ResponseTaskListItemPB.ResponseTaskListItem)other);
		        }
		        super.mergeFrom(other);
		        return this;
		      }
		      
		      public Builder mergeFrom(ResponseTaskListItemPB.ResponseTaskListItem other)
		      {
		        if (other == ResponseTaskListItemPB.ResponseTaskListItem.getDefaultInstance()) {
		          return this;
		        }
		        if (!other.getOrderId().isEmpty())
		        {
		          this.orderId_ = other.orderId_;
		          onChanged();
		        }
		        if (!other.getSenderAddress().isEmpty())
		        {
		          this.senderAddress_ = other.senderAddress_;
		          onChanged();
		        }
		        if (other.getSenderDistance() != 0.0F) {
		          setSenderDistance(other.getSenderDistance());
		        }
		        if (!other.getSenderName().isEmpty())
		        {
		          this.senderName_ = other.senderName_;
		          onChanged();
		        }
		        if (!other.getReceiverAddress().isEmpty())
		        {
		          this.receiverAddress_ = other.receiverAddress_;
		          onChanged();
		        }
		        if (other.getReceiverDistance() != 0.0F) {
		          setReceiverDistance(other.getReceiverDistance());
		        }
		        if (!other.getReceiverName().isEmpty())
		        {
		          this.receiverName_ = other.receiverName_;
		          onChanged();
		        }
		        if (!other.getReceiverPhone().isEmpty())
		        {
		          this.receiverPhone_ = other.receiverPhone_;
		          onChanged();
		        }
		        if (!other.getOrderType().isEmpty())
		        {
		          this.orderType_ = other.orderType_;
		          onChanged();
		        }
		        if (other.getIncome() != 0.0F) {
		          setIncome(other.getIncome());
		        }
		        if (other.getDeliveryFee() != 0.0F) {
		          setDeliveryFee(other.getDeliveryFee());
		        }
		        if (other.getTipFee() != 0.0F) {
		          setTipFee(other.getTipFee());
		        }
		        
		        
		        onChanged();
		        return this;
		      }
		      
		      public final boolean isInitialized()
		      {
		        return true;
		      }
		      
		      public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
		        throws IOException
		      {
		        ResponseTaskListItemPB.ResponseTaskListItem parsedMessage = null;
		        try
		        {
		          parsedMessage = (ResponseTaskListItemPB.ResponseTaskListItem)ResponseTaskListItemPB.ResponseTaskListItem.PARSER.parsePartialFrom(input, extensionRegistry);
		        }
		        catch (InvalidProtocolBufferException e)
		        {
		          parsedMessage = (ResponseTaskListItemPB.ResponseTaskListItem)e.getUnfinishedMessage();
		          throw e.unwrapIOException();
		        }
		        finally
		        {
		          if (parsedMessage != null) {
		            mergeFrom(parsedMessage);
		          }
		        }
		        return this;
		      }
		      
		      public String getOrderId()
		      {
		        Object ref = this.orderId_;
		        if (!(ref instanceof String))
		        {
		          ByteString bs = (ByteString)ref;
		          String s = bs.toStringUtf8();
		          this.orderId_ = s;
		          return s;
		        }
		        return (String)ref;
		      }
		      
		      public ByteString getOrderIdBytes()
		      {
		        Object ref = this.orderId_;
		        if ((ref instanceof String))
		        {
		          ByteString b = ByteString.copyFromUtf8((String)ref);
		          this.orderId_ = b;
		          return b;
		        }
		        return (ByteString)ref;
		      }
		      
		      public Builder setOrderId(String value)
		      {
		        if (value == null) {
		          throw new NullPointerException();
		        }
		        this.orderId_ = value;
		        onChanged();
		        return this;
		      }
		      
		      public Builder clearOrderId()
		      {
		        
		        this.orderId_ = ResponseTaskListItemPB.ResponseTaskListItem.getDefaultInstance().getOrderId();
		        onChanged();
		        return this;
		      }
		      
		      public Builder setOrderIdBytes(ByteString value)
		      {
		        if (value == null) {
		          throw new NullPointerException();
		        }
		        ResponseTaskListItemPB.ResponseTaskListItem.checkByteStringIsUtf8(value);
		        
		        this.orderId_ = value;
		        onChanged();
		        return this;
		      }
		      
		      public String getSenderAddress()
		      {
		        Object ref = this.senderAddress_;
		        if (!(ref instanceof String))
		        {
		          ByteString bs = (ByteString)ref;
		          String s = bs.toStringUtf8();
		          this.senderAddress_ = s;
		          return s;
		        }
		        return (String)ref;
		      }
		      
		      public ByteString getSenderAddressBytes()
		      {
		        Object ref = this.senderAddress_;
		        if ((ref instanceof String))
		        {
		          ByteString b = ByteString.copyFromUtf8((String)ref);
		          this.senderAddress_ = b;
		          return b;
		        }
		        return (ByteString)ref;
		      }
		      
		      public Builder setSenderAddress(String value)
		      {
		        if (value == null) {
		          throw new NullPointerException();
		        }
		        this.senderAddress_ = value;
		        onChanged();
		        return this;
		      }
		      
		      public Builder clearSenderAddress()
		      {
		        
		        this.senderAddress_ = ResponseTaskListItemPB.ResponseTaskListItem.getDefaultInstance().getSenderAddress();
		        onChanged();
		        return this;
		      }
		      
		      public Builder setSenderAddressBytes(ByteString value)
		      {
		        if (value == null) {
		          throw new NullPointerException();
		        }
		        ResponseTaskListItemPB.ResponseTaskListItem.checkByteStringIsUtf8(value);
		        
		        this.senderAddress_ = value;
		        onChanged();
		        return this;
		      }
		      
		      public float getSenderDistance()
		      {
		        return this.senderDistance_;
		      }
		      
		      public Builder setSenderDistance(float value)
		      {
		        
		        this.senderDistance_ = value;
		        onChanged();
		        return this;
		      }
		      
		      public Builder clearSenderDistance()
		      {
		        
		        this.senderDistance_ = 0.0F;
		        onChanged();
		        return this;
		      }
		      
		      public String getSenderName()
		      {
		        Object ref = this.senderName_;
		        if (!(ref instanceof String))
		        {
		          ByteString bs = (ByteString)ref;
		          String s = bs.toStringUtf8();
		          this.senderName_ = s;
		          return s;
		        }
		        return (String)ref;
		      }
		      
		      public ByteString getSenderNameBytes()
		      {
		        Object ref = this.senderName_;
		        if ((ref instanceof String))
		        {
		          ByteString b = ByteString.copyFromUtf8((String)ref);
		          this.senderName_ = b;
		          return b;
		        }
		        return (ByteString)ref;
		      }
		      
		      public Builder setSenderName(String value)
		      {
		        if (value == null) {
		          throw new NullPointerException();
		        }
		        this.senderName_ = value;
		        onChanged();
		        return this;
		      }
		      
		      public Builder clearSenderName()
		      {
		        
		        this.senderName_ = ResponseTaskListItemPB.ResponseTaskListItem.getDefaultInstance().getSenderName();
		        onChanged();
		        return this;
		      }
		      
		      public Builder setSenderNameBytes(ByteString value)
		      {
		        if (value == null) {
		          throw new NullPointerException();
		        }
		        ResponseTaskListItemPB.ResponseTaskListItem.checkByteStringIsUtf8(value);
		        
		        this.senderName_ = value;
		        onChanged();
		        return this;
		      }
		      
		      public String getReceiverAddress()
		      {
		        Object ref = this.receiverAddress_;
		        if (!(ref instanceof String))
		        {
		          ByteString bs = (ByteString)ref;
		          String s = bs.toStringUtf8();
		          this.receiverAddress_ = s;
		          return s;
		        }
		        return (String)ref;
		      }
		      
		      public ByteString getReceiverAddressBytes()
		      {
		        Object ref = this.receiverAddress_;
		        if ((ref instanceof String))
		        {
		          ByteString b = ByteString.copyFromUtf8((String)ref);
		          this.receiverAddress_ = b;
		          return b;
		        }
		        return (ByteString)ref;
		      }
		      
		      public Builder setReceiverAddress(String value)
		      {
		        if (value == null) {
		          throw new NullPointerException();
		        }
		        this.receiverAddress_ = value;
		        onChanged();
		        return this;
		      }
		      
		      public Builder clearReceiverAddress()
		      {
		        
		        this.receiverAddress_ = ResponseTaskListItemPB.ResponseTaskListItem.getDefaultInstance().getReceiverAddress();
		        onChanged();
		        return this;
		      }
		      
		      public Builder setReceiverAddressBytes(ByteString value)
		      {
		        if (value == null) {
		          throw new NullPointerException();
		        }
		        ResponseTaskListItemPB.ResponseTaskListItem.checkByteStringIsUtf8(value);
		        
		        this.receiverAddress_ = value;
		        onChanged();
		        return this;
		      }
		      
		      public float getReceiverDistance()
		      {
		        return this.receiverDistance_;
		      }
		      
		      public Builder setReceiverDistance(float value)
		      {
		        
		        this.receiverDistance_ = value;
		        onChanged();
		        return this;
		      }
		      
		      public Builder clearReceiverDistance()
		      {
		        
		        this.receiverDistance_ = 0.0F;
		        onChanged();
		        return this;
		      }
		      
		      public String getReceiverName()
		      {
		        Object ref = this.receiverName_;
		        if (!(ref instanceof String))
		        {
		          ByteString bs = (ByteString)ref;
		          String s = bs.toStringUtf8();
		          this.receiverName_ = s;
		          return s;
		        }
		        return (String)ref;
		      }
		      
		      public ByteString getReceiverNameBytes()
		      {
		        Object ref = this.receiverName_;
		        if ((ref instanceof String))
		        {
		          ByteString b = ByteString.copyFromUtf8((String)ref);
		          this.receiverName_ = b;
		          return b;
		        }
		        return (ByteString)ref;
		      }
		      
		      public Builder setReceiverName(String value)
		      {
		        if (value == null) {
		          throw new NullPointerException();
		        }
		        this.receiverName_ = value;
		        onChanged();
		        return this;
		      }
		      
		      public Builder clearReceiverName()
		      {
		        
		        this.receiverName_ = ResponseTaskListItemPB.ResponseTaskListItem.getDefaultInstance().getReceiverName();
		        onChanged();
		        return this;
		      }
		      
		      public Builder setReceiverNameBytes(ByteString value)
		      {
		        if (value == null) {
		          throw new NullPointerException();
		        }
		        ResponseTaskListItemPB.ResponseTaskListItem.checkByteStringIsUtf8(value);
		        
		        this.receiverName_ = value;
		        onChanged();
		        return this;
		      }
		      
		      public String getReceiverPhone()
		      {
		        Object ref = this.receiverPhone_;
		        if (!(ref instanceof String))
		        {
		          ByteString bs = (ByteString)ref;
		          String s = bs.toStringUtf8();
		          this.receiverPhone_ = s;
		          return s;
		        }
		        return (String)ref;
		      }
		      
		      public ByteString getReceiverPhoneBytes()
		      {
		        Object ref = this.receiverPhone_;
		        if ((ref instanceof String))
		        {
		          ByteString b = ByteString.copyFromUtf8((String)ref);
		          this.receiverPhone_ = b;
		          return b;
		        }
		        return (ByteString)ref;
		      }
		      
		      public Builder setReceiverPhone(String value)
		      {
		        if (value == null) {
		          throw new NullPointerException();
		        }
		        this.receiverPhone_ = value;
		        onChanged();
		        return this;
		      }
		      
		      public Builder clearReceiverPhone()
		      {
		       
		         this.receiverPhone_ = ResponseTaskListItemPB.ResponseTaskListItem.getDefaultInstance().getReceiverPhone();
		        onChanged();
		        return this;
		      }
		      
		      public Builder setReceiverPhoneBytes(ByteString value)
		      {
		        if (value == null) {
		          throw new NullPointerException();
		        }
		        ResponseTaskListItemPB.ResponseTaskListItem.checkByteStringIsUtf8(value);
		        
		        this.receiverPhone_ = value;
		        onChanged();
		        return this;
		      }
		      
		      public String getOrderType()
		      {
		        Object ref = this.orderType_;
		        if (!(ref instanceof String))
		        {
		          ByteString bs = (ByteString)ref;
		          String s = bs.toStringUtf8();
		          this.orderType_ = s;
		          return s;
		        }
		        return (String)ref;
		      }
		      
		      public ByteString getOrderTypeBytes()
		      {
		        Object ref = this.orderType_;
		        if ((ref instanceof String))
		        {
		          ByteString b = ByteString.copyFromUtf8((String)ref);
		          this.orderType_ = b;
		          return b;
		        }
		        return (ByteString)ref;
		      }
		      
		      public Builder setOrderType(String value)
		      {
		        if (value == null) {
		          throw new NullPointerException();
		        }
		        this.orderType_ = value;
		        onChanged();
		        return this;
		      }
		      
		      public Builder clearOrderType()
		      {
		        
		        this.orderType_ = ResponseTaskListItemPB.ResponseTaskListItem.getDefaultInstance().getOrderType();
		       
		        onChanged();
		        return this;
		      }
		      
		      public Builder setOrderTypeBytes(ByteString value)
		      {
		        if (value == null) {
		          throw new NullPointerException();
		        }
		        ResponseTaskListItemPB.ResponseTaskListItem.checkByteStringIsUtf8(value);
		        
		        this.orderType_ = value;
		        onChanged();
		        return this;
		      }
		      
		      public float getIncome()
		      {
		        return this.income_;
		      }
		      
		      public Builder setIncome(float value)
		      {
		        
		        this.income_ = value;
		        onChanged();
		        return this;
		      }
		      
		      public Builder clearIncome()
		      {
		       
		        this.income_ = 0.0F;
		        onChanged();
		        return this;
		      }
		      
		      public float getDeliveryFee()
		      {
		        return this.deliveryFee_;
		      }
		      
		      public Builder setDeliveryFee(float value)
		      {
		        
		        this.deliveryFee_ = value;
		        onChanged();
		        return this;
		      }
		      
		      public Builder clearDeliveryFee()
		      {
		        
		        this.deliveryFee_ = 0.0F;
		        onChanged();
		        return this;
		      }
		      
		      public float getTipFee()
		      {
		        return this.tipFee_;
		      }
		      
		      public Builder setTipFee(float value)
		      {
		        
		        this.tipFee_ = value;
		        onChanged();
		        return this;
		      }
		      
		      public Builder clearTipFee()
		      {
		        
		        this.tipFee_ = 0.0F;
		        onChanged();
		        return this;
		      }
		      
		      public final Builder setUnknownFields(UnknownFieldSet unknownFields)
		      {
		        return this;
		      }
		      
		      public final Builder mergeUnknownFields(UnknownFieldSet unknownFields)
		      {
		        return this;
		      }
		    }
		  }
	
  public static abstract interface ResponseTaskListItemOrBuilder
    extends MessageOrBuilder
  {
    public abstract String getOrderId();
    
    public abstract ByteString getOrderIdBytes();
    
    public abstract String getSenderAddress();
    
    public abstract ByteString getSenderAddressBytes();
    
    public abstract float getSenderDistance();
    
    public abstract String getSenderName();
    
    public abstract ByteString getSenderNameBytes();
    
    public abstract String getReceiverAddress();
    
    public abstract ByteString getReceiverAddressBytes();
    
    public abstract float getReceiverDistance();
    
    public abstract String getReceiverName();
    
    public abstract ByteString getReceiverNameBytes();

    
    public abstract String getReceiverPhone();
    
    public abstract ByteString getReceiverPhoneBytes();
    
    public abstract String getOrderType();
    
    public abstract ByteString getOrderTypeBytes();
    
    public abstract float getIncome();
    
    public abstract float getDeliveryFee();
    
    public abstract float getTipFee();
  }
  
  public static void registerAllExtensions(ExtensionRegistryLite registry) {}
  
  public static void registerAllExtensions(ExtensionRegistry registry)
  {
    registerAllExtensions((ExtensionRegistryLite)registry);
  }
  
  static
  {
    String[] descriptorData = { 
      "\n\u001aResponseTaskListItem.proto\"\u0092\u0002\n\u0014ResponseTaskListItem\u0012\u000f\n\u0007orderId\u0018\u0001 \u0001(\t\u0012\u0015\n\rsenderAddress\u0018\u0002 \u0001(\t\u0012\u0016\n\u000esenderDistance\u0018\u0003 \u0001(\u0002\u0012\u0012\n\nsenderName\u0018\u0007 \u0001(\t\u0012\u0017\n\u000freceiverAddress\u0018\b \u0001(\t\u0012\u0018\n\u0010receiverDistance\u0018\t \u0001(\u0002\u0012\u0014\n\freceiverName\u0018\f \u0001(\t\u0012\u0015\n\rreceiverPhone\u0018\r \u0001(\t\u0012\u0011\n\torderType\u0018\u000e \u0001(\t\u0012\u000e\n\u0006income\u0018\u000f \u0001(\u0002\u0012\u0013\n\u000bdeliveryFee\u0018\u0010 \u0001(\u0002\u0012\u000e\n\u0006tipFee\u0018\u0011 \u0001(\u0002BB\n(com.xinguang.tubobo.msgprotocol.transferB\u0016ResponseTaskListItemPBb\u0006proto3" };
    
    Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = 
      new Descriptors.FileDescriptor.InternalDescriptorAssigner()
      {
        public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root)
        {
          descriptor = root;
          return null;
        }
      };
    Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, 
      new Descriptors.FileDescriptor[0], assigner);
    internal_static_ResponseTaskListItem_descriptor = (Descriptors.Descriptor)getDescriptor().getMessageTypes().get(0);
    
    internal_static_ResponseTaskListItem_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_ResponseTaskListItem_descriptor, new String[] {"OrderId", "SenderAddress", "SenderDistance", "SenderName", "ReceiverAddress", "ReceiverDistance", "ReceiverName", "ReceiverPhone", "OrderType", "Income", "DeliveryFee","TipFee" });
  }
  
  private ResponseTaskListItemPB()
  {
  
  }
  
  public static Descriptors.FileDescriptor getDescriptor()
  {
    return descriptor;
  }
}
