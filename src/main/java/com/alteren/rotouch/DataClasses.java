/*
 * Plain data holders with public fields and no logic apart from two constructors, one in
 * MidasCheckListDataItem and one in CheckListSaveData. Several classes nest others through
 * ArrayList fields to form small trees: QuickVINInfo to QuickVINDecode to EpicorVIN,
 * QuickVINPlusInfo to trims to attributes, and ROData to its checklist, image, labor and parts
 * lists. NewROResponse, SaveVehicleResponse and SaveCustomerResponse share ReturnStatus. Some
 * classes start every String field as an empty string, while the rest leave fields null until
 * assigned. Most flags and numbers are stored as Strings. Most nested classes are static, but a
 * few are inner classes that need an enclosing DataClasses instance to be created.
 */
package com.alteren.rotouch;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Serves only as a container for the nested types; it declares no fields or methods of its own.
 */
public class DataClasses {
    /**
     * Every field starts as an empty string, so a fresh instance holds no nulls. Amount,
     * Difference and AuthDateTime are Strings rather than numeric or date types, so any arithmetic
     * or comparison needs parsing first.
     */
    static class EstimateApprovalData {
        public String Signature = "";
        public String RONumber = "";
        public String ROType = "";
        public String UserName = "";
        public String Amount = "";
        public String CustName = "";
        public String AuthDateTime = "";
        public String Phone = "";
        public String Reason = "";
        public String ContactType = "";
        public String Difference = "";
    }
    /**
     * Shares several field names with EstimateApprovalData but has no common base type, so code
     * handling both must copy fields one by one.
     */
    static class TextingApprovalData {
        public String Signature = "";
        public String RONumber = "";
        public String ROType = "";
        public String CustName = "";
        public String UserName = "";
    }
    /**
     * AllowTexting is a boxed Boolean initialized to false, so it is non-null until something
     * assigns null; unboxing a null value would throw NullPointerException.
     */
    static class MobilePhoneData {
        public String RONO = "";
        public String ROType = "";
        public String CustNo = "";
        public String Phone = "";
        public String Carrier = "";
        public Boolean AllowTexting = false;
        public String Message = "";
    }
    /**
     * Flags such as RequireTextSignature, AllowTexting and HasEstAuth are Strings here, unlike the
     * Boolean MobilePhoneData.AllowTexting, so callers must compare text; each starts as an empty
     * string.
     */
    static class ApprovalInfoData {
        public String RequireTextSignature = "";
        public String TextStatement = "";
        public String EstimateStatement = "";
        public String AllowTexting = "";
        public String MobilePhone = "";
        public String HasEstAuth = "";
        public String EstAmount = "";
        public String AuthBy = "";
        public String Phone = "";
        public String AuthDate = "";
        public String By = "";
        public String Reason = "";
        public String Contact = "";
        public String Difference = "";
        public String ePaySig = "";
        public String Total = "";
        public String TextSignature = "";
        public String Changed = "";
    }
    /**
     * Holds readings for LF, RF, LR, RR and a spare, front and rear specs, and before and after
     * values per wheel; the spare has read only, with no before or after fields, and all start
     * empty.
     */
    static class TPMSData {
        public String Equipped = "";
        public String Light = "";
        public String ReadLF = "";
        public String ReadRF = "";
        public String ReadLR = "";
        public String ReadRR = "";
        public String ReadSpare = "";
        public String TPSpecFront = "";
        public String TPSpecRear = "";
        public String TPLFBefore = "";
        public String TPRFBefore = "";
        public String TPLRBefore = "";
        public String TPRRBefore = "";
        public String TPLFAfter = "";
        public String TPRFAfter = "";
        public String TPLRAfter = "";
        public String TPRRAfter = "";
    }
    /**
     * Fields have no initializers, so unset ones are null rather than empty. A field named Class
     * compiles because only lowercase class is a Java keyword.
     */
    static class TireSizeData {
        public String Diameter;
        public String Load;
        public String Range;
        public String Ratio;
        public String Speed;
        public String Width;
        public String Class;
    }
    /**
     * The constructor stores both references exactly as given, null included. With no no-argument
     * constructor, every instance must be built with both values.
     */
    static class MidasCheckListDataItem {
        public String Name;
        public String Value;
        public MidasCheckListDataItem(String name, String value) {
            Name = name;
            Value = value;
        }
    }
    /**
     * Items has no initializer and stays null until a list is assigned, unlike CheckListSaveData,
     * whose constructor creates its list. Calling add on a fresh instance's Items therefore throws
     * NullPointerException.
     */
    static class MidasCheckListData {
        public String LaborID = "";
        public String ROType = "";
        public String Version = "";
        public String Complete = "";
        public ArrayList<MidasCheckListDataItem> Items;
    }
    static class SaveExistingImageData {
        public String Description;
        public String ImageData;
        public String ImageName;
        public String NewImageName;
    }
    static class TechMessage {
        public String Message;
        public String TechID;
    }
    static class Message {
        public String DateTime;
        public String Message;
        public String Type;
    }
    static class ChangeStatusData {
        public String RONumber;
        public String Status;
        public String Type;
    }
    static class StatusData {
        public String Name;
        public String Status;
    }
    /**
     * Nests three levels: Decode holds QuickVINPlusTrims entries, and each of those holds
     * QuickVINPlusData in Attributes. Status is a Boolean here, while QuickVINInfo.Status is a
     * String.
     */
    static class QuickVINPlusInfo {
        public ArrayList<QuickVINPlusTrims> Decode;
        public String LicensePlate;
        public String Message;
        public String StateCode;
        public Boolean Status;
    }
    static class QuickVINPlusTrims {
        public ArrayList<QuickVINPlusData> Attributes;
        public String Trim;
    }
    static class QuickVINPlusData {
        public String Group;
        /**
         * Order is a String, so sorting on it compares text: "10" sorts before "9" unless the
         * value is parsed to a number first.
         */
        public String Order;
        public String Title;
        public String Value;
        public String Value2;
    }
    static class CarfaxHistoryReturnData {
        public String Message;
        public String URL;
    }
    static class CarfaxHistoryData {
        public String ID;
        public String License;
        public String State;
        public String VIN;
    }
    /**
     * Reuses CheckListListData and LaborData, which are inner classes, so filling these lists by
     * hand needs a DataClasses instance, as in outer.new LaborData().
     */
    static class AddQuickJobReturn {
        public ArrayList<CheckListListData> CheckLists;
        public String IncompleteCL;
        public ArrayList<LaborData> LaborList;
    }
    static class AddQuickJobData {
        public String Category;
        public String Comments;
        public String LaborOp;
        public String LimitTech;
        public String LimitTechID;
        public String RONumber;
        public String ROType;
        public String Tech;
    }
    static class QuickJobData {
        public String Category;
        public String Description;
        public String LaborOp;
    }
    static class ServiceRequestSaveData {
        public String RONumber;
        public String Text;
        public String Type;
    }
    /**
     * Public as well as static, so unlike the package-private classes around it, it can be used
     * from outside com.alteren.rotouch.
     */
    public static class TechAssignData {
        public String LaborID;
        public String Refresh;
        public String TechID;
        public String Type;
    }
    static class SaveTechCommentData {
        public String Comments;
        public String LaborID;
        public String TechID;
        public String Type;
    }
    static class RemoveChecklistImageData {
        public String ImageID;
        public String ItemID;
        public String LaborID;
        public String ROType;
    }
    static class SaveChecklistImageData {
        public String Description;
        public Long FileSize;
        public String ImageData;
        public String ImageName;
        public String ItemID;
        public String LaborID;
        public String RONumber;
        public String ROType;
    }
    /**
     * One row of a job list; all text fields start null, and Priority and temporaryKey are the
     * only non-String fields.
     */
    public static class TIPData {
        public String Checklist;
        public String ChecklistName;
        public String ClockedIn;
        public String Company;
        public String Customer;
        public String Description;
        public String Finished;
        public String HasEdit;
        public String LaborID;
        public String LastTime;
        public String License;
        public String Mileage;
        public String OrderName;
        public String Phone;
        public String RONumber;
        public String Status;
        public String TechID;
        public String Time;
        public String Vehicle;
        public String VehicleID;
        public String VehicleImage;
        /**
         * Boxed Integer that is null until set; unboxing it for sorting or arithmetic throws
         * NullPointerException on null.
         */
        public Integer Priority;
        /**
         * Primitive int, so an unset key reads as 0 and cannot be told apart from an assigned 0.
         */
        public int temporaryKey;
    }
    /**
     * Wraps the job rows with a single Boolean flag; both fields start null, so callers must check
     * before unboxing or iterating.
     */
    public static class TIPDataResponse {
        public Boolean allowMultipleJobs;
        public ArrayList<TIPData> jobs;
    }
    static class TechListData {
        public String Hours;
        public String Jobs;
        public String Name;
        public String TechID;
    }
    static class ROSummaryData {
        public String Amount;
        public String Count;
        public String Status;
    }
    /**
     * Pairs each figure with goal and percentage fields, all as Strings. ROSummaryList holds rows
     * of Status, Count and Amount and is null until assigned.
     */
    static class ShopPulseData {
        public String DateString;
        public String ROAverage;
        public String ROAvgGoal;
        public String ROAveragePer;
        public String ROClosed;
        public String ROClosedPer;
        public String ROGoal;
        public ArrayList<ROSummaryData> ROSummaryList;
        public String ROWritten;
        public String ROWrittenPer;
        public String Sales;
        public String SalesGoal;
        public String SalesPer;
    }
    static class PunchData {
        public String EmployeeID;
        public String ID;
        public String InOut;
        public String Name;
        public String Reason;
    }
    /**
     * PunchedIn is a String rather than a boolean, and ErrorMessage sits beside the status fields
     * in the same object.
     */
    static class TimeClockStatus {
        public String ErrorMessage;
        public String ID;
        public String LastTime;
        public String PunchedIn;
        public String Reason;
    }
    static class VehicleData {
        public String CustomerID;
        public String License;
        public String Make;
        public String Model;
        public String Name;
        public String VehicleID;
        public String Year;
    }
    /**
     * Status has default package access, not public, unlike RO and the Status fields of
     * SaveVehicleResponse and SaveCustomerResponse, so only code inside com.alteren.rotouch can
     * read it directly.
     */
    static class NewROResponse {
        ReturnStatus Status;
        public String RO;
    }
    static class ROFromBarcode {
        public String Barcode;
        public String Mileage;
        public String Type;
        public String WriterID;
    }
    static class NewROData {
        public String Mileage;
        public String Type;
        public String VehicleID;
        public String WriterID;
    }
    /**
     * make and model are lowercase while VIN and Year are capitalized, so any name-based mapping
     * must use these exact spellings. The field EpicorVIN shares its type's name, which Java
     * allows.
     */
    static class QuickVINDecode {
        public String VIN;
        public String Year;
        public String make;
        public String model;
        public EpicorVIN EpicorVIN;
    }
    /**
     * Decode holds QuickVINDecode entries, each of which may carry an EpicorVIN with engine and
     * model lists.
     */
    static class QuickVINInfo {
        public ArrayList<QuickVINDecode> Decode;
        public String LicensePlate;
        public String Message;
        public String StateCode;
        public String Status;
    }
    /**
     * An inner, non-static class: each instance keeps a hidden reference to an enclosing
     * DataClasses object, and direct construction needs one. It aggregates CheckListListData,
     * ImageData, LaborData and PartsData lists, all null until assigned.
     */
    public class ROData {
        public String Address;
        public String CSZ;
        public ArrayList<CheckListListData> CheckLists;
        public String CustomerID;
        public String Email;
        public String Engine;
        public String EngineCode;
        public ArrayList<ImageData> ImageList;
        public String IncompleteCL;
        public ArrayList<LaborData> LaborList;
        public String License;
        public String LicenseState;
        public String Make;
        public String MakeCode;
        public String Mileage;
        public String Model;
        public String ModelCode;
        public String Name;
        public String Notes;
        public String Phone;
        public ArrayList<PartsData> PartsList;
        public String RONumber;
        public String ROStatus;
        public String Requests;
        public String VIN;
        public String VehicleID;
        public String VehicleImage;
        public String Year;
    }
    /**
     * Also an inner class. It carries part fields (PartNumber, PartQty, PartStatus) in the same
     * record as labor fields, with RecordType beside them.
     */
    public class LaborData {
        public String Description;
        public String ID;
        public String PartDescription;
        public String PartNumber;
        public String PartQty;
        public String PartStatus;
        public String RecordType;
        public String Tech;
        public String Time;
        public String TotalTime;
    }
    public class ImageData {
        public String Description;
        public String ImageID;
        public String Name;
        public String SavedDate;
        public String Type;
        public String URL;
    }
    public class PartsData {
        public String Description;
        public String Number;
        public String Quantity;
    }
    /**
     * Every field here also appears with the same name and type in TIPData, but the two classes
     * are unrelated, so neither can be assigned to the other.
     */
    public class WIPData {
        public String Company;
        public String Customer;
        public String License;
        public String OrderName;
        public String Phone;
        public String RONumber;
        public String Status;
        public String Vehicle;
        public String VehicleImage;
    }

    static class CustomerData {
        public String Address;
        public String CSZ;
        public String CustomerID;
        public String Name;
        public String Phone;
    }
    /**
     * Has every field of SaveChecklistImageData plus Type and VideoID. FileSize is a boxed Long
     * and is null until set.
     */
    static class SaveVideoData {
        public String Description;
        public Long FileSize;
        public String ImageData;
        public String ImageName;
        public String ItemID;
        public String LaborID;
        public String RONumber;
        public String ROType;
        public String Type;
        public String VideoID;
    }
    static class SaveImageData {
        public String Description;
        public String ImageData;
        public String ImageName;
        public String RONumber;
        public String ROType;
        public String Type;
    }
    static class ServicesDueData {
        public String Description;
        public String DueDate;
        public String Operation;
        public String ServiceType;
    }
    public static class TechData {
        public String Name;
        public String TechID;
    }
    /**
     * Techs holds TechData entries, the public static class defined just above.
     */
    static class TechComment {
        public String Comments;
        public String LaborDesc;
        public ArrayList<TechData> Techs;
    }
    static class PartsList {
        public String Declined;
        public String Description;
        public String Mileage;
        public String PartNumber;
        public String Quantity;
        public String RODate;
        public String RONumber;
    }
    /**
     * Despite its name, one row rather than a collection; HistoryData holds ArrayLists of it, and
     * PartsList works the same way.
     */
    static class LaborList {
        public String Declined;
        public String Description;
        public String ID;
        public String Mileage;
        public String RODate;
        public String RONumber;
        public String Tech;
    }
    static class HistoryData {
        public ArrayList<LaborList> Labor;
        public ArrayList<PartsList> Parts;
    }
    static class NotesData {
        public String CustomerNote;
        public String RONO;
        public String RONote;
        public String ROType;
        public String VehicleNote;
    }
    static class EpicorEngine {
        public String EngineCode;
        public String EngineText;
    }
    static class EpicorModel {
        public String ModelCode;
        public String ModelText;
    }
    /**
     * Mixes lowercase fields (engines, models, makeCode) with Veh* lists whose element types are
     * the same ones used by VehInitData. errorCode and errorMessage travel in the same object as
     * the decoded values.
     */
    static class EpicorVIN {
        public String errorCode;
        public String errorMessage;
        public ArrayList<EpicorEngine> engines;
        public ArrayList<EpicorModel> models;
        public String makeCode;
        public String makeText;
        public String vinCode;
        public String vinPattern;
        public String yearText;
        public ArrayList<VehEngineData> VehEngineList;
        public ArrayList<VehMakeData> VehMakeList;
        public ArrayList<VehModelData> VehModelList;
        public ArrayList<VehYearsData> VehYearList;
    }
    /**
     * Carries Edit* fields beside code fields (MakeCode, ModelCode, EngineCode), and EditYear
     * beside VehYear. Nothing here links them, so callers decide which ones to fill.
     */
    static class SaveVehicleData {
        public String CustomerID;
        public String EditEngine;
        public String EditMake;
        public String EditModel;
        public String EditYear;
        public String EngineCode;
        public String License;
        public String LicenseState;
        public String MakeCode;
        public String Mileage;
        public String ModelCode;
        public String Type;
        public String VIN;
        public String VehYear;
        public String VehicleID;
    }
    static class VehEngineData {
        public String EngineCode;
        public String EngineDesc;
    }
    static class VehModelData {
        public String ModelCode;
        public String ModelDesc;
    }
    static class VehMakeData {
        public String MakeCode;
        public String MakeDesc;
    }
    static class VehYearsData {
        public String VehYear;
    }
    static class VehInitData {
        public ArrayList<StateData> StateList;
        public ArrayList<VehEngineData> VehEngineList;
        public ArrayList<VehMakeData> VehMakeList;
        public ArrayList<VehModelData> VehModelList;
        public ArrayList<VehYearsData> VehYearList;
    }
    /**
     * OK is a String, not a boolean, so success must be checked by comparing text.
     */
    static class ReturnStatus {
        public String Message;
        public String OK;
    }
    static class SaveVehicleResponse {
        public ReturnStatus Status;
        public String VehicleID;
    }
    static class SaveCustomerResponse {
        public String CustomerID;
        public String Name;
        public String Phone;
        public ReturnStatus Status;
    }
    static class ZipcodeData {
        public String Areacode;
        public String City;
        public String State;
        public String Zipcode;
    }
    static class StateData {
        public String Code;
        public String Name;
    }
    /**
     * StateList holds StateData code and name pairs alongside the customer fields.
     */
    static class SaveCustomerData {
        public String Address;
        public String BusinessName;
        public String City;
        public String CustomerID;
        public String Email;
        public String FirstName;
        public String LastName;
        public String Phone;
        public String State;
        public String Zip;
        public ArrayList<StateData> StateList;
    }

    /**
     * Inner class: each CheckListData in CheckLists is an inner class too, so building these by
     * hand needs an outer DataClasses instance.
     */
    public class CheckListItemResponse {
        public ArrayList<CheckListData> CheckLists;
        public String ElapsedTime;
    }
    /**
     * Flag fields mix capitalized and lowercase names (RequireImage, requireImageCondition,
     * requireImageMutable), and all are Strings. ImageIDs is a list of plain String IDs.
     */
    public class CheckListData {
        public String Comments;
        public ArrayList<CheckListConditions> Conditions;
        public String HasImages;
        public String ID;
        public String CheckImage;
        public ArrayList<String> ImageIDs;
        public String Title;
        public String RequireImage;
        public String requireImageCondition;
        public String requireImageMutable;

    }
    /**
     * Each condition carries its own RequireImage String in addition to the one on CheckListData.
     */
    public class CheckListConditions {
        public String Condition;
        public String Checked;
        public String RequireImage;
    }
    static class CheckListSaveData {
        /**
         * Items is the only field the constructor sets, so add works on a new instance; LaborID,
         * RONumber, Title and Type stay null.
         */
        public CheckListSaveData() { this.Items = new ArrayList<CheckListSaveDataItem>(); }
        public String LaborID;
        public String RONumber;
        public String Title;
        public String Type;
        public ArrayList<CheckListSaveDataItem> Items;
    }
    static class CheckListSaveDataItem {
        public String Comments;
        public String Condition;
        public String ID;
        public String Title;
    }
    public class ServiceRequestsData {
        public String Text ;
        public String Title;
    }
    /**
     * Implements Serializable and is the element type of the CheckLists lists in ROData and
     * AddQuickJobReturn.
     */
    public class CheckListListData implements Serializable {
        public String Incomplete;
        public String LaborID;
        public String Name;
    }

}
