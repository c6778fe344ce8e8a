-- Tables of the sample entities (com.kt.test), from each model's TABLE_SQL_CREATE, plus the key
-- columns and the join table that their associations need.
create table IF NOT EXISTS TestEntity (testEntityId BIGINT not null primary key AUTO_INCREMENT,createdDate TIMESTAMP default CURRENT_TIMESTAMP ,createdBy VARCHAR(75) null,modifiedDate DATETIME null,modifiedBy VARCHAR(75) null,date_ DATETIME null,propString1 VARCHAR(75) not null ,propString2 VARCHAR(500) default '0'  null,propString3 TEXT null,propInt INTEGER default 0 ,propDouble DOUBLE(10,5),propBoolean BOOLEAN,propText VARCHAR(4000) null,propClob TEXT null,myRealTest VARCHAR(75) not null );
create table IF NOT EXISTS TestSmallEntity (testSmallEntityId BIGINT not null primary key AUTO_INCREMENT,testProp VARCHAR(75) null);
create table IF NOT EXISTS Site (siteId BIGINT not null primary key AUTO_INCREMENT,siteName VARCHAR(255) null,siteUrl VARCHAR(512) null,siteStatusTypeId BIGINT null);
create table IF NOT EXISTS SiteHost (siteHostId BIGINT not null primary key AUTO_INCREMENT,hostId BIGINT,userName VARCHAR(128) null,password VARCHAR(128) null,siteId BIGINT null);
create table IF NOT EXISTS SiteGroup (siteGroupId BIGINT not null primary key AUTO_INCREMENT,siteGroupTypeName VARCHAR(255) null,siteGroupTypeDesc VARCHAR(255) null);
create table IF NOT EXISTS Site_SiteGroup (siteId BIGINT not null,siteGroupId BIGINT not null,primary key (siteId, siteGroupId));
create table IF NOT EXISTS SiteStatusType (siteStatusTypeId BIGINT not null primary key AUTO_INCREMENT,siteStatusTypeDesc VARCHAR(255) null,siteStatusTypeName VARCHAR(32) null);
create table IF NOT EXISTS SITE_CATEGORY_1 (SITE_ID BIGINT not null,SUBJECT_CATG_1_ID BIGINT not null,SUBJECT_CATG_1_NAME VARCHAR(255) null,primary key (SITE_ID, SUBJECT_CATG_1_ID));
create table IF NOT EXISTS SITE_CATEGORY_2 (SITE_ID BIGINT not null,SUBJECT_CATG_2_ID BIGINT not null,SUBJECT_CATG_2_NAME VARCHAR(255) null,SUBJECT_CATG_1_ID BIGINT null,primary key (SITE_ID, SUBJECT_CATG_2_ID));
create table IF NOT EXISTS Collection (collectionId BIGINT not null primary key AUTO_INCREMENT,displayName VARCHAR(255) null,collectionOrder INTEGER,collectionObjectTypeId BIGINT null);
create table IF NOT EXISTS CollectionModule (collectionId BIGINT not null primary key AUTO_INCREMENT,collectionModuleName VARCHAR(255) null,collectionModuleDesc VARCHAR(255) null);
create table IF NOT EXISTS CollectionObjectType (collectionObjectTypeId BIGINT not null primary key AUTO_INCREMENT,collectionObjTypeName VARCHAR(255) null,collectionObjTypeDesc VARCHAR(255) null);
create table IF NOT EXISTS Schedule (scheduleId BIGINT not null primary key AUTO_INCREMENT,scheduledDateTime TIMESTAMP null,scheduleEndDateTime TIMESTAMP null);
